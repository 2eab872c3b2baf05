/*
 * Waits one second, then enables the close button of the purchase offer dialog.
 */
package pelroro

import com.syneno.snapcial.databinding.FragmentPurchaseOfferDialogBinding
import kotlinx.coroutines.delay

suspend fun delayedButtonEnabler2(binding: FragmentPurchaseOfferDialogBinding) {
    delay(1000L)
    binding.closeButton.isEnabled = true
}
