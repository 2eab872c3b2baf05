/*
 * Re-enables the purchase button after a one-second delay; if the scope is cancelled during the
 * delay, the button stays disabled.
 */
package pelroro

import com.syneno.snapcial.databinding.FragmentPurchaseOfferDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RestorePurchasesCoroutine(private val binding: FragmentPurchaseOfferDialogBinding) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		delay(1000L)
		binding.purchaseButton.isEnabled = true
	}
}
