/*
 * Waits the activity's animationDuration, then clears isDoodleEnabled and re-enables the card
 * layout; cancelling during the delay skips both.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

import kotlinx.coroutines.delay

class TemplateDelayEnableTask(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) {

    suspend fun run() {
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.cardLayout.isEnabled = true
    }
}
