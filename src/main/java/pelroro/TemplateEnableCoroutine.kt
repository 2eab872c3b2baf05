/*
 * After waiting the activity's animation duration, turns doodle mode off, re-enables the like icon
 * and lays out the template views.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun templateEnableCoroutine(activity: TemplateEditorActivity, binding: ActivityTemplateBinding) {
    delay(activity.animationDuration)
    activity.isDoodleEnabled = false
    binding.likeIcon.isEnabled = true
    activity.layoutTemplateViews(binding,true)
}
