/*
 * After the activity's animation duration elapses, turns doodle mode off and re-enables the pause
 * icon.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

internal suspend fun reEnableButtonTask(activity: TemplateEditorActivity, binding: ActivityTemplateBinding) {
    delay(activity.animationDuration)
    activity.isDoodleEnabled = false
    binding.pauseIcon.isEnabled = true
}
