package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine: waits for the activity's delay, then clears its flag and re-enables the view.
 */
class TemplateEditorEnableCoroutine(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared and the container re-enabled only after the activity's animation
        // duration has passed.
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.bodyContainer.isEnabled = true
    }
}
