/*
 * Closes the loading dialog, returns RESULT_OK with the FileInfo as Gson JSON under "fileInfo",
 * then finishes the screen.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos

suspend fun MyPhotos.saveResult(fileInfo: FileInfo): Unit {
  dismissLoadingDialog()
  setResult(Activity.RESULT_OK, Intent().putExtra("fileInfo", Gson().toJson(fileInfo)))
  finish()
}
