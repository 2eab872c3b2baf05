/*
 * Captures the template layout as a bitmap through the editor activity, processes it, and passes
 * the result to onResult.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

suspend fun captureTemplate(
    onResult: (Any?) -> Unit,
    activity: TemplateEditorActivity,
    binding: ActivityTemplateBinding
) {
    val layout = binding.templateLayout
    val bitmapTemplate = activity.captureTemplateBitmap(layout)
    onResult(TemplateEditorActivity.processBitmap(bitmapTemplate, activity))
}
