/*
 * Writes a bitmap as a PNG into a hidden ".snapcial" folder under the app's files directory and
 * returns the saved absolute path, or null when there is no bitmap or the write throws.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.SpiralRoot
import java.io.File
import java.io.FileOutputStream

class CropBitmapSaver(
    private val bitmap: Bitmap?,
    private val spiralRoot: SpiralRoot
) {
    fun save(): String? {
        val bmp = bitmap ?: return null
        val dir = File(spiralRoot.filesDir.toString(), ".snapcial")
        if (!dir.exists()) dir.mkdir()
        // The file name is fixed, so each save overwrites the previous crop.
        val file = File(dir, "snapcial_crop.png")
        try {
            FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
