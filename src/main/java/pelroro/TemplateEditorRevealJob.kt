/*
 * After the activity's animation duration, this turns doodling off, re-enables the back icon and
 * lays out the template views.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

class TemplateEditorRevealJob(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity,
) {
    suspend fun reveal() {
        // If the coroutine is cancelled during this wait, none of the later state changes happen.
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.backIcon.isEnabled = true
        activity.layoutTemplateViews(binding, true)
    }
}
