/*
 * Suspends for the activity's animationDuration, then turns doodle mode off and re-enables the
 * empty panel; if the coroutine is cancelled during the delay, neither is changed.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits for the animation time, then enables the panel again. */
class TemplateEnableDelayLambda(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.emptyPanel.isEnabled = true
    }
}
