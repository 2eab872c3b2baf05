/*
 * Captures the template layout as a bitmap, runs it through the editor's processing step, and
 * passes the processed value to onResult. All of this happens in order inside the suspending
 * export call.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

class TemplateBitmapExporter(
    private val onResult: (Any?) -> Unit,
    private val activity: TemplateEditorActivity,
    private val binding: ActivityTemplateBinding
) {

    suspend fun export() {
        val bitmap: Bitmap = activity.captureTemplateBitmap(binding.templateLayout)
        val processed = TemplateEditorActivity.processBitmap(bitmap, activity)

        onResult(processed)
    }
}
