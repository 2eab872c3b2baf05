/*
 * Saves the bitmap to a file on the IO dispatcher, then opens CropActivity on that file with the
 * given ratio.
 */
package pelroro

import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import com.syneno.SpiralRoot
import com.syneno.photoactivity.CropActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cropImageCoroutine(root: SpiralRoot, bitmap: Bitmap, ratio: String) {
    val filePath = withContext(Dispatchers.IO) {
        CropBitmapSaver(bitmap, root).save()
    }
    // When save returns no path, the user sees a toast and the loading dialog is dismissed; on
    // success the dialog is left as is while CropActivity launches.
    if (filePath != null) {
        val intent = Intent(root, CropActivity::class.java)
            .putExtra("snapcial_temp_path", filePath)
            .putExtra("ratio", ratio)
        root.secondaryLauncher.launch(intent)
    } else {
        Toast.makeText(root, "Crop fail", Toast.LENGTH_SHORT).show()
        root.dismissLoadingDialog()
    }
}
