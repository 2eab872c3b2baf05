/*
 * Waits for the activity's animationDuration, then clears isDoodleEnabled and enables the
 * binding's footer container.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Re-enables the footer container after the activity's delay.
 */
class EnableTemplateButtonCoroutine(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so if the scope is cancelled during the wait, neither change below
        // happens.
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.footerContainer.isEnabled = true
    }
}
