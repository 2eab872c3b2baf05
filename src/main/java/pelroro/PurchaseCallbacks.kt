/*
 * Handles purchase outcomes for PurchaseNewDialog, and type picks how the untyped result is read.
 * With 0 the result is a CustomerInfo that decides between confirming active subscriptions and
 * showing the not-member dialog. With 1 only a failure toast is shown. Any other value reads a
 * PurchasesError and relaunches the dialog's visibility coroutine.
 */
package pelroro

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.snapcial.fragment.purchase.PurchaseNewDialog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.launch

class PurchaseCallbacks(
    private val dialog: PurchaseNewDialog,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        when (type) {
            0 -> {
                // A ClassCastException is thrown if type 0 is paired with a result that is not a
                // CustomerInfo.
                val customerInfo = result as CustomerInfo
                // Nothing happens when the dialog is no longer attached to an activity.
                if (dialog.activity != null) {
                    // The loading dialog is dismissed only while it is visible, and
                    // dismissAllowingStateLoss avoids an exception if the state has already been
                    // saved.
                    if ((dialog.activity as SpiralRoot).loadingDialog != null && (dialog.activity as SpiralRoot).loadingDialog!!.isVisible) {
                        (dialog.activity as SpiralRoot).loadingDialog?.dismissAllowingStateLoss()
                    }
                    if (customerInfo.activeSubscriptions.isNotEmpty()) {
                        Toast.makeText(
                            dialog.context,
                            customerInfo.activeSubscriptions.toString() + " is activated",
                            Toast.LENGTH_SHORT
                        ).show()

                        // The callback gets false and the dialog's source before the dialog
                        // closes.
                        dialog.purchaseCallback?.invoke(false, dialog.source)
                        dialog.dismiss()
                    } else {
                        Toast.makeText(
                            dialog.context,
                            "Their is no Active Subscription.",
                            Toast.LENGTH_SHORT
                        ).show()
                        (dialog.activity as SpiralRoot).showRestoreNotMemberDialog()
                    }

                }
            }
            1 -> {
                Toast.makeText(
                    dialog.context,
                    "Something Went Wrong\nPlease Try Again",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                (result as PurchasesError).toString()
                // Launched in the dialog's lifecycle scope, so the coroutine is cancelled if the
                // dialog is destroyed first.
                dialog.lifecycleScope.launch {
                    dialog.purchaseBindingVisibilityCoroutine()
                }
            }
        }

    }
}
