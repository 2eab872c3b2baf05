/*
 * Waits for the activity's animation duration, then turns doodle mode off and enables the panel
 * container again.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

class TemplateEnableTask(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) {

    suspend fun enable() {
        val dur = activity.animationDuration
        delay(dur)
        activity.isDoodleEnabled = false
        binding.panelContainer.isEnabled = true
    }
}
