/*
 * Captures the template layout as a bitmap, passes it through the editor's processBitmap, and
 * hands the result to a callback that also accepts null.
 */
package pelroro

import android.graphics.Bitmap
import android.widget.RelativeLayout
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

suspend fun templateExportCoroutine(
    callback: (Bitmap?)->Unit,
    activity: TemplateEditorActivity,
    binding: ActivityTemplateBinding
) {
    val layout: RelativeLayout = binding.templateLayout
    val bitmap = activity.captureTemplateBitmap(layout)
    val localBitmap = TemplateEditorActivity.processBitmap(bitmap, activity)
    callback(localBitmap)
}
