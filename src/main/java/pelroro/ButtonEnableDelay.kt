/*
 * Waits for the activity's animation duration, then clears isDoodleEnabled and re-enables the
 * action button; it must run inside a coroutine.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun ButtonEnableDelay(binding: ActivityTemplateBinding, activity: TemplateEditorActivity) {
    delay(activity.animationDuration)
    activity.isDoodleEnabled = false
    binding.actionButton.isEnabled = true
}
