/*
 * Returns a save result to the calling screen. It dismisses the loading dialog, puts fileInfo as
 * Gson JSON under "fileInfo", sets RESULT_OK, then finishes MyPhotos.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos

class PhotoResultSaver2(
    private val photos: MyPhotos,
    private val fileInfo: FileInfo,
) {
    fun save() {
        photos.dismissLoadingDialog()
        val intent = Intent()
        intent.putExtra("fileInfo", Gson().toJson(fileInfo))
        this.photos.setResult(Activity.RESULT_OK, intent)
        this.photos.finish()
    }
}
