package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

/**
 * The info container stays disabled for the animation duration. Cancelling during the delay leaves isBusy
 * set.
 */
suspend fun reenableButtonCoroutine(binding: ActivityTemplateBinding, activity: TemplateEditorActivity) {
        delay(activity.animationDuration)
        activity.isBusy = false
        binding.infoContainer.isEnabled = true
}
