/*
 * Saves the current selection, then finishes the activity with result code -1 (RESULT_OK),
 * carrying the file info as JSON under "fileInfo".
 */
package pelroro

import android.content.Intent
import com.google.gson.Gson
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import kotlinx.coroutines.CoroutineScope

class SaveFileInfoResult(private val photos: MyPhotos, private val fileInfo: FileInfo) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		photos.saveSelection()
		photos.setResult(-1, Intent().putExtra("fileInfo", Gson().toJson(fileInfo)))
		photos.finish()
	}
}
