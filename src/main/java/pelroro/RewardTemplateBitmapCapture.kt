/*
 * Turns the template editor's current layout into a bitmap in two steps, a capture and then
 * TemplateEditorActivity.processBitmap, and gives the processed result to onCaptured.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

class RewardTemplateBitmapCapture(
    private val onCaptured: (Bitmap?) -> Unit,
    private val activity: TemplateEditorActivity,
    private val binding: ActivityTemplateBinding
) {
    /**
     * Captures the layout, processes it, then passes the result on, which may be null.
     */
    suspend operator fun invoke() {
        val templateLayout = binding.templateLayout
        val captureTemplateBitmap = activity.captureTemplateBitmap(templateLayout)
        val processBitmap = TemplateEditorActivity.processBitmap(
            captureTemplateBitmap,
            activity
        )
        // onCaptured runs in the caller's coroutine, because nothing here switches dispatcher.
        onCaptured(
            processBitmap
        )
    }
}
