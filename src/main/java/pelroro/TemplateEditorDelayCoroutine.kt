/*
 * Waits for the activity's animationDuration, then turns doodle mode off and re-enables the side
 * container; it must run inside a coroutine.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun enableSideContainerAfterDelay(
    binding: ActivityTemplateBinding,
    activity: TemplateEditorActivity
) {

    delay(
        activity.animationDuration
    )

    activity.isDoodleEnabled = false
    binding.sideContainer.isEnabled = true

}
