/*
 * Waits for the activity's animation duration, then clears its doodle flag and re-enables the row
 * container, in that order.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

class DelayedButtonEnabler(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) {
    suspend fun enableAfterDelay() {
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.rowContainer.isEnabled = true
    }
}
