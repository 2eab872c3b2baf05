/*
 * Captures the template layout as a bitmap and passes it through
 * TemplateEditorActivity.processBitmap. It then hands the result, which may be null, to
 * onBitmapReady within the caller's coroutine.
 */
package pelroro

import android.graphics.Bitmap

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

class TemplateBitmapCaptureCoroutine(
    private val onBitmapReady: (Bitmap?) -> Unit,
    private val activity: TemplateEditorActivity,
    private val binding: ActivityTemplateBinding
) {

    suspend operator fun invoke() {
        val originalBitmap = activity.captureTemplateBitmap(binding.templateLayout)
        onBitmapReady(TemplateEditorActivity.processBitmap(originalBitmap, activity))
    }
}
