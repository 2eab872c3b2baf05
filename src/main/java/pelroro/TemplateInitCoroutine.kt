/*
 * Delegates layer loading for the given binding to the editor's loadLayersAsync.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.TemplateInitCoroutine(
    binding: ActivityTemplateBinding,
    activity: TemplateEditorActivity,
) {
    activity.loadLayersAsync(binding)
}
