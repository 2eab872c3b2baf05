/*
 * Holds a template binding and its editor activity, so that one suspend call hands the binding to
 * the activity's layer loading.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

class TemplateBindingLoader(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity,
) {

    suspend fun load() {
        activity.loadLayersAsync(binding)
    }
}
