/*
 * Builds a HandleBackCoroutine from the save arguments and invokes it on the main dispatcher. The
 * caller stays suspended until that call returns.
 */
package pelroro

import android.os.Bundle
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun photoSaveCoroutine(
    deleteMode: Boolean,
    photos: MyPhotos,
    fileId: String,
    fileInfo: FileInfo,
    extras: Bundle
) {
    withContext(Dispatchers.Main) {
        HandleBackCoroutine(
            deleteMode,
            photos, fileId, fileInfo, extras
        )()
    }
}
