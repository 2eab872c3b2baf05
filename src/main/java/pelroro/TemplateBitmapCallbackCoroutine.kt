package pelroro

import android.graphics.Bitmap
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

/**
 * The callback is invoked exactly once, in the caller's context, with a possibly null bitmap.
 */
suspend fun TemplateEditorActivity.templateBitmapCallbackCoroutine(
    binding: ActivityTemplateBinding,
    callback: (Bitmap?) -> Unit
) {

    // Capture the template layout as a bitmap
    val bitmap = captureTemplateBitmap(binding.templateLayout)

    // Process the captured bitmap and hand the result to the callback
    callback(TemplateEditorActivity.processBitmap(bitmap, this))
}
