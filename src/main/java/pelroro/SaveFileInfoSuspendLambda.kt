package pelroro

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos

fun saveFileInfo(photos: MyPhotos, info: FileInfo) {
    photos.dismissLoadingDialog()
    val result = Intent()
    result.putExtra("fileInfo", Gson().toJson(info))
    // The caller reads FileInfo back as JSON from the "fileInfo" extra.
    photos.setResult(Activity.RESULT_OK, result)
    photos.finish()
}
