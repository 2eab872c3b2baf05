/*
 * Captures the editor's template layout as a bitmap and runs it through processBitmap. onResult
 * receives the processed value only after both steps return.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

internal class TemplateBitmapLambda(
    private val onResult: (Any?) -> Unit,
    private val activity: TemplateEditorActivity,
    private val binding: ActivityTemplateBinding
) {
    suspend operator fun invoke() {
        val capturedBitmap = activity.captureTemplateBitmap(binding.templateLayout)
        val processed = TemplateEditorActivity.processBitmap(capturedBitmap, activity)
        onResult(processed)
    }
}
