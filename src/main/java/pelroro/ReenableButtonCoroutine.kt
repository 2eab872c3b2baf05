package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

/**
 * The info container stays disabled for DELAY_MILLIS. Cancelling during the delay leaves isBusy
 * set.
 */
suspend fun reenableButtonCoroutine(b: ActivityTemplateBinding, d: TemplateEditorActivity) {
        delay(d.DELAY_MILLIS)
        d.isBusy = false
        b.infoContainer.isEnabled = true
}
