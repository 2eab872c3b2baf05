/*
 * Waits for the activity's animation duration, then turns doodling off and lays out the template
 * views again, so the new layout appears only after the animation delay.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

internal class DelayedBindingUpdate(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity,
) {
    suspend fun run() {
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        activity.layoutTemplateViews(binding, true)
    }
}
