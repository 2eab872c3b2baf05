/*
 * Waits for the activity's animation duration, then turns doodling off and enables the extra
 * container, so both changes apply only after the wait.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun enableAfterDelay(activity: TemplateEditorActivity, binding: ActivityTemplateBinding) {
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.extraContainer.isEnabled = true
    }
