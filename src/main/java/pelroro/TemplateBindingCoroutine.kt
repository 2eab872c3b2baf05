/*
 * Holds a template binding and its editor activity; calling run changes neither.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

class TemplateBindingCoroutine(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) {
    fun run() {
        // Does no work.
    }
}
