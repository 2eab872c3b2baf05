/*
 * Writes the template's image-layer bitmap to a PNG in the app's files folder and opens the
 * background eraser screen on it through the activity's launcher. The tab container is disabled
 * and doodle mode is set for the whole call. Both are restored after a delay of the activity's
 * animation duration, whether or not an image layer was found.
 */
package pelroro

import android.content.Intent
import android.graphics.Bitmap
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileOutputStream

class EraserImageSaver(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) {

    suspend fun save() {
        binding.tabContainer.isEnabled = false
        activity.isDoodleEnabled = true

        val imageIndex = activity.findImageLayerIndex()
        // A result of -1 means there is no image layer, so only the delay and restore steps run.
        if (imageIndex != -1) {
            activity.selectedImageIndex = imageIndex

            val bgRemoveFolder = File(activity.filesDir.toString(), "BG_REMOVE")
            if (!bgRemoveFolder.exists()) bgRemoveFolder.mkdir()

            // Every save uses the same file name, so a later save overwrites the earlier PNG.
            val tempImageFile = File(bgRemoveFolder, "imageName.png")
            val output = FileOutputStream(tempImageFile)
            activity.bitmapCache[activity.selectedImageIndex].compress(
                Bitmap.CompressFormat.PNG,
                100,
                output
            )
            output.flush()
            output.close()

            val intent = Intent(activity, BackgroundRemoveEraserActivity::class.java)
                .putExtra("ErasedImagePath", "")
                .putExtra("imageFilePath", tempImageFile.absolutePath)
                .putExtra(
                    "background",
                    tempImageFile.absolutePath
                )

            activity.editorLauncher.launch(intent)
        }

        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.tabContainer.isEnabled = true
    }
}
