/*
 * Waits for the activity's animation duration, then clears its busy flag and re-enables the action
 * container, so taps that were blocked during the animation work again.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun reEnableEditor(viewBinding: ActivityTemplateBinding, activity: TemplateEditorActivity) {
    delay(activity.animationDuration)
    activity.isBusy = false
    viewBinding.actionContainer.isEnabled = true
}
