/*
 * Captures the template layout as a bitmap, passes it through processBitmap and hands the possibly
 * null result to the callback. It runs on the caller's dispatcher.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

suspend fun templateRenderCoroutine(callback: (Bitmap?) -> Unit, activity: TemplateEditorActivity, binding: ActivityTemplateBinding) {
        val bitmap = activity.captureTemplateBitmap(binding.templateLayout)
        val result = TemplateEditorActivity.processBitmap(bitmap, activity)
        callback(result)
}
