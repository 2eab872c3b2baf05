/*
 * Waits for the activity's animation duration, then turns doodling off and enables the list
 * container again.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

class TemplateDelayUpdater(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) {
    suspend fun run() {
        // delay is cancellable, so if the coroutine is cancelled while waiting, neither flag below
        // is changed.
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.listContainer.isEnabled = true
    }
}
