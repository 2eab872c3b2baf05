/*
 * Renders the template layout to a bitmap, runs it through the editor's processBitmap step and
 * hands the result, which may be null, to the callback.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

class TemplateBitmapCapture(
    private val callback: (Bitmap?) -> Unit,
    private val activity: TemplateEditorActivity,
    private val binding: ActivityTemplateBinding,
) {
    suspend fun capture() {
        val layout = binding.templateLayout
        val captured = activity.captureTemplateBitmap(layout)
        val bitmap = TemplateEditorActivity.processBitmap(captured, activity)
        callback.invoke(bitmap)
    }
}
