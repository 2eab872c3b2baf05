/*
 * After waiting one animation duration, turns doodle mode off, re-enables the delete icon and lays
 * the template views out again with the flag set to true.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class EnableTemplateLambda(val binding: ActivityTemplateBinding, val activity: TemplateEditorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.deleteIcon.isEnabled = true
        activity.layoutTemplateViews(binding, true)
    }
}
