/*
 * Turns RevenueCat results into a single Function1, where the type code picks the handler. Codes 0
 * and 2 take a PurchasesError, code 1 takes CustomerInfo, and any other code takes Offerings. An
 * error under code 0 shows a retry toast, and under code 2 it relaunches showPurchaseDialog.
 * CustomerInfo closes the host's visible loading dialog, then either reports success and
 * dismisses, or asks the user to restore. Offerings go to PaywallOfferingsLoader.
 */
package pelroro

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.snapcial.fragment.PaywallOfferingsLoader
import com.syneno.snapcial.fragment.PurchaseDialog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.launch

internal class PurchaseDialogCallback(private val dialog: PurchaseDialog, private val type: Int) : Function1<Any?, Any?> {
    /**
     * The casts are not checked. A payload of the wrong type for the code throws, and code 1 also
     * throws on a null payload.
     */
    override fun invoke(p0: Any?): Any? {
        when (type) {
            0 -> return invoke(p0 as PurchasesError?)
            1 -> return invoke(p0 as CustomerInfo)
            2 -> return invoke(p0 as PurchasesError?)
            else -> return invoke(p0 as Offerings?)
        }
    }

    fun invoke(offerings: Offerings?): Any? {
        // Null offerings return null and leave the dialog untouched. Otherwise the result of
        // applyOfferings is returned.
        return offerings?.let { PaywallOfferingsLoader.applyOfferings(dialog, it) }
    }

    /**
     * The error's content is never read. Only the type code decides whether a toast is shown or
     * the dialog is relaunched.
     */
    fun invoke(purchasesError: PurchasesError?) {
        if (type == 0) {
            Toast.makeText(dialog.context, "Something Went Wrong\nPlease Try Again", Toast.LENGTH_SHORT).show()
        } else if (type == 2) {
            var purchaseDialog: PurchaseDialog = dialog
            purchaseDialog.lifecycleScope.launch { purchaseDialog.showPurchaseDialog() }
        }
    }

    fun invoke(customerInfo: CustomerInfo) {
        var purchaseDialog: PurchaseDialog = dialog
        // Nothing happens once the dialog has no activity. The activity is cast to SpiralRoot, so
        // any other host type throws.
        if (purchaseDialog.activity != null) {
            var root: SpiralRoot = purchaseDialog.activity as SpiralRoot
            if (root.loadingDialog != null) {
                var visibleRoot: SpiralRoot = purchaseDialog.activity as SpiralRoot
                // The loading dialog is closed only while it is visible. Dismissing with state
                // loss allowed keeps this working after the host has saved its state.
                if (visibleRoot.loadingDialog!!.isVisible) {
                    var dismissRoot: SpiralRoot = purchaseDialog.activity as SpiralRoot
                    dismissRoot.loadingDialog?.dismissAllowingStateLoss()
                }
            }
            var activeSubscriptions: Set<String> = customerInfo.activeSubscriptions
            if (activeSubscriptions.isNotEmpty()) {
                Toast.makeText(
                    purchaseDialog.context,
                    customerInfo.activeSubscriptions.toString() + " is activated",
                    Toast.LENGTH_SHORT
                ).show()
                val onPurchase = purchaseDialog.onPurchase
                if (onPurchase != null) {
                    // The purchase listener receives false and the dialog's source before the
                    // dialog is dismissed.
                    onPurchase.invoke(false, purchaseDialog.source)
                }
                purchaseDialog.dismiss()
            } else {
                Toast.makeText(purchaseDialog.context, "Their is no Active Subscription.", Toast.LENGTH_SHORT).show()
                var restoreRoot: SpiralRoot = purchaseDialog.activity as SpiralRoot
                restoreRoot.showRestoreNotMemberDialog()
            }
        }
    }
}
