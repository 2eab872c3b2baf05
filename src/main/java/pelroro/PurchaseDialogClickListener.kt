/*
 * Click handler for the purchase dialog's buttons, dispatching on action: 0 opens the privacy
 * policy, 1 opens the Google Play subscriptions page, 2 restores purchases, 3 calls onPurchase
 * with false and dismisses, and anything else opens the terms of use. Activity launches swallow
 * any exception, and actions 1 and 2 replace dialog.eventBundle and log it under "PurchaseDialog".
 */
package pelroro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.syneno.SpiralRoot
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import com.syneno.snapcial.activity.TermOfUseActivity
import com.syneno.snapcial.fragment.PurchaseDialog
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith

class PurchaseDialogClickListener(private val dialog: PurchaseDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                try {
                    dialog.startActivity(
                        Intent(
                            dialog.activity,
                            PrivacyPolicyActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("from", "PrivacyPolicy")
                    )
                } catch (_: Exception) {
                }
            }

            1 -> {
                try {
                    dialog.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions?package=${dialog.activity?.packageName}")
                        )
                    )
                } catch (_: Exception) {
                }
                // Logged after the launch attempt, so the event is recorded even if no activity
                // could open the link.
                dialog.eventBundle = Bundle().also { it.putString("manage_subscription", dialog.source) }
                dialog.analytics?.logEvent("PurchaseDialog", dialog.eventBundle)
            }

            2 -> {
                // The restore event is logged before the restore starts, so it is recorded even if
                // the call below throws.
                dialog.eventBundle = Bundle().also { it.putString("restore_purchase", dialog.source) }
                dialog.analytics?.logEvent("PurchaseDialog", dialog.eventBundle)
                try {
                    (dialog.activity as SpiralRoot).showLoadingDialog()
                    // Errors go to PurchaseDialogCallback mode 0, customer info to mode 1.
                    Purchases.sharedInstance.restorePurchasesWith(
                        { error -> PurchaseDialogCallback(dialog, 0).invoke(error) },
                        { customerInfo -> PurchaseDialogCallback(dialog, 1).invoke(customerInfo) }
                    )
                } catch (_: Exception) {
                }
            }

            3 -> {
                // The listener gets false and the source before the dialog closes; a null listener
                // is skipped.
                dialog.onPurchase?.invoke(false, dialog.source)
                dialog.dismiss()
            }

            else -> {
                try {
                    dialog.startActivity(
                        Intent(
                            dialog.activity,
                            TermOfUseActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                } catch (_: Exception) {
                }
            }
        }
    }
}
