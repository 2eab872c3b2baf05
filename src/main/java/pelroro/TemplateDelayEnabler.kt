/*
 * Waits for the activity's animation duration, then turns doodle mode off and enables the banner
 * layout.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

class TemplateDelayEnabler(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) {
    suspend fun enable() {
        // If the coroutine is cancelled during this wait, neither flag changes.
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.bannerLayout.isEnabled = true
    }
}
