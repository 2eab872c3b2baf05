/*
 * Runs the cached bitmap at the activity's selected index through processInBackground and stores
 * the outcome on the activity. A null outcome calls showFaceNotDetectedAndFinish on the main
 * thread and stops. A non-null foreground is written as PNG, decoded back into
 * activity.sourceBitmap and the notify icon, and then applyBackgroundImage runs on the main
 * thread.
 */
package pelroro

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.syneno.processInBackground
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackgroundRemovalCoroutine(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException if no bitmap is cached at selectedImageIndex.
        val bitmap = activity.bitmapCache[activity.selectedImageIndex]!!
        activity.segmentationResult = processInBackground(bitmap)

        val segmentationResult = activity.segmentationResult ?: run {
            withContext(Dispatchers.Main) {
                showFaceNotDetectedAndFinish(activity)
            }
            return
        }

        val foreground = segmentationResult.foreground
        if (foreground != null) {
            val bgRemoveDir = File(activity.filesDir.toString(), "BG_REMOVE")
            if (!bgRemoveDir.exists()) {
                bgRemoveDir.mkdir()
            }
            // The name is fixed, so each run overwrites the previous output in BG_REMOVE.
            val outputFile = File(bgRemoveDir, "imageName.png")

            try {
                val stream = FileOutputStream(outputFile)
                stream.use {
                    foreground.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                    stream.close()
                }
            } catch (e: Exception) {
                // On a write failure the trace is printed and the activity and views are left
                // unchanged.
                e.printStackTrace()
                return
            }

            // Reads back the PNG just written; decoding may still return null.
            val resultBitmap = BitmapFactory.decodeFile(outputFile.toString())
            activity.sourceBitmap = resultBitmap
            binding.notifyIcon.setImageBitmap(resultBitmap)

            withContext(Dispatchers.Main) {
                binding.applyBackgroundImage(activity)
            }
        }
    }
}
