/*
 * Waits the activity's animation duration, then turns doodle mode off and lays out the template
 * views; cancellation during the delay skips both steps.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TemplateDelayedShowCoroutine(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        activity.layoutTemplateViews(binding, true)
    }
}
