/*
 * Waits for the activity's animationDuration, then clears isDoodleEnabled and enables the preview
 * layout.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TemplateEnableDelayCoroutine(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val duration = activity.animationDuration
        // A zero or negative duration means no wait. Cancellation during the wait skips both
        // updates.
        delay(duration)
        activity.isDoodleEnabled = false
        binding.previewLayout.isEnabled = true
    }
}
