/*
 * Captures the binding's template layout as a bitmap, passes it with the activity through
 * processBitmap, and gives the outcome to the callback. The scope is unused, and the work runs on
 * whatever dispatcher launched it.
 */
package pelroro

import android.graphics.Bitmap

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

import kotlinx.coroutines.CoroutineScope

class TemplateBitmapCoroutine(
  private val callback: (Bitmap?) -> Unit,
  private val activity: TemplateEditorActivity,
  private val binding: ActivityTemplateBinding,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val layout = binding.templateLayout
    val bitmap = activity.captureTemplateBitmap(layout)
    // The callback takes a nullable Bitmap, so it must handle a null result from processBitmap.
    callback.invoke(
        TemplateEditorActivity.processBitmap(
            bitmap,
            activity,
        ),
    )
  }
}
