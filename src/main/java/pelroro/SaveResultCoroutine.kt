/*
 * Dismisses the loading dialog, then finishes MyPhotos with RESULT_OK. The saved file's FileInfo
 * is returned as Gson JSON in the "fileInfo" extra.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos

 suspend fun MyPhotos.saveResultCoroutine(fileInfo: FileInfo) {
    dismissLoadingDialog()
    val result = Intent().putExtra("fileInfo", Gson().toJson(fileInfo))
    setResult(Activity.RESULT_OK, result)
    finish()
}
