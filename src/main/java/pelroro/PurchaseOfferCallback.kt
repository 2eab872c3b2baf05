/*
 * Reacts to purchase or restore results for a purchase offer dialog, chosen by kind. Kind 0 shows
 * a generic error toast, kind 1 checks the restored CustomerInfo for active subscriptions, and any
 * other kind launches a follow-up coroutine. Each branch casts p1 to the type its kind expects.
 */
package pelroro

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.snapcial.fragment.PurchaseOfferDialogFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurchaseOfferCallback(
    val fragment: PurchaseOfferDialogFragment,
    val kind: Int
) : Function1<Any, Unit> {

    public override operator fun invoke(p1: Any): Unit {
        when (kind) {
            0 -> {
                p1 as PurchasesError
                val dialog = fragment
                val msg = "Something Went Wrong\nPlease Try Again"
                Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT).show()
            }

            1 -> {
                val info = p1 as CustomerInfo
                val dialog = fragment
                val host = dialog.activity
                // Nothing happens when the fragment is no longer attached to an activity, and that
                // activity must also be a SpiralRoot.
                if (host != null) {
                    val activity = host as SpiralRoot
                    if (activity.loadingDialog != null && activity.loadingDialog?.isVisible == true) {
                        // dismissAllowingStateLoss avoids the IllegalStateException that a plain
                        // dismiss can raise after the activity's state is saved.
                        activity.loadingDialog?.dismissAllowingStateLoss()
                    }
                    if (info.activeSubscriptions.isNotEmpty()) run {
                        // The set's toString gives a bracketed list, so {"monthly"} yields
                        // "[monthly] is activated".
                        val msg = info.activeSubscriptions.toString() + " is activated"
                        Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT).show()
                        if (dialog.resultCallback != null) dialog.resultCallback?.invoke(
                            false,
                            dialog.errorMessage
                        )
                        if (dialog.activity != null) dialog.dismiss()


                    } else run {
                        Toast.makeText(dialog.context, "Their is no Active Subscription.", Toast.LENGTH_SHORT)
                            .show()
                        // With no active subscription the offer dialog stays open and the host
                        // shows its own dialog instead.
                        activity.showRestoreNotMemberDialog()
                    }
                }


            }
            else -> {
                p1 as PurchasesError
                // The follow-up task runs in the fragment's lifecycle scope
                fragment.lifecycleScope.launch(
                    block = PurchaseErrorLambda(2, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
