package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

/**
 * The info container stays disabled for the animation duration. Cancelling during the delay leaves isBusy
 * set.
 */
suspend fun reenableButtonCoroutine(b: ActivityTemplateBinding, d: TemplateEditorActivity) {
        delay(d.animationDuration)
        d.isBusy = false
        b.infoContainer.isEnabled = true
}
