package pelroro

import com.syneno.snapcial.databinding.FragmentPurchaseOfferDialogBinding
import com.syneno.snapcial.fragment.PurchaseOfferDialogFragment
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith

private suspend fun purchaseOfferSuspendLambda(fragment: PurchaseOfferDialogFragment, binding: FragmentPurchaseOfferDialogBinding) {
    // Offerings come from the shared Purchases instance. Errors go to PurchaseOfferCallback and
    // success fills the weekly and yearly slots.
    Purchases.sharedInstance.getOfferingsWith(PurchaseOfferCallback(fragment, 2)) { fragment.applyWeeklyYearly(it, binding) }
}
