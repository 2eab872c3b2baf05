/*
 * Waits for the activity's animation duration, then turns doodle mode off, re-enables the play
 * icon and lays out the template views again.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun TemplateEnableDelayer(binding: ActivityTemplateBinding, activity: TemplateEditorActivity) {
    // delay can be cancelled, so if the coroutine is cancelled while waiting, none of the later
    // steps run.
    delay(activity.animationDuration)
    activity.isDoodleEnabled = false
    binding.playIcon.setEnabled(true)
    activity.layoutTemplateViews(binding, true)
}
