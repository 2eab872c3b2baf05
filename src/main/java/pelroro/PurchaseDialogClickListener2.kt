/*
 * Handles the purchase dialog's buttons, with the action fixed per listener by type. Type 0 opens
 * Play subscription management, 1 restores purchases, 2 reports no purchase to the dialog's
 * callback and closes it, 3 opens terms of use, and any other value opens the privacy policy.
 * Types 0 and 1 each store a fresh Bundle keyed by action and holding the dialog's source in
 * eventBundle, then log it as PurchaseDialog.
 */
package pelroro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.syneno.SpiralRoot
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import com.syneno.snapcial.activity.TermOfUseActivity
import com.syneno.snapcial.fragment.purchase.PurchaseNewDialog
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith

class PurchaseDialogClickListener2(val dialog: PurchaseNewDialog, val type: Int) :
  View.OnClickListener {
  override fun onClick(it: View) {
    when (type) {
      0 -> {
        // Launch failures are swallowed, such as when no app handles the link, and the event is
        // still logged afterwards.
        try {
          dialog.startActivity(
            Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/account/subscriptions?package=${dialog.activity?.packageName}")
            )
          )
        } catch (e: Exception) {
        }
        dialog.eventBundle = Bundle().apply {
          putString("manage_subscription", dialog.source)
        }
        dialog.firebaseAnalytics?.logEvent("PurchaseDialog", dialog.eventBundle)
      }

      1 -> {
        dialog.eventBundle = Bundle().apply {
          putString("restore_purchase", dialog.source)
        }
        dialog.firebaseAnalytics?.logEvent("PurchaseDialog", dialog.eventBundle)
        // The loading dialog is dismissed in both callbacks, which then pass the result to
        // PurchaseCallbacks with 1 for error and 0 for success. If the activity is not a
        // SpiralRoot, the cast throws before the restore starts and the exception is swallowed.
        try {
          (dialog.activity as SpiralRoot).showLoadingDialog()
          Purchases.sharedInstance.restorePurchasesWith(
            onError = { (dialog.activity as? SpiralRoot)?.dismissLoadingDialog(); PurchaseCallbacks(dialog, 1)(it) },
            onSuccess = { (dialog.activity as? SpiralRoot)?.dismissLoadingDialog(); PurchaseCallbacks(dialog, 0)(it) }
          )
        } catch (e: Exception) {
        }
      }

      2 -> {
        // Reports false with the source before the dialog is dismissed.
        dialog.purchaseCallback?.invoke(false, dialog.source)
        dialog.dismiss()
      }

      3 -> {
        try {
          dialog.startActivity(Intent(dialog.activity, TermOfUseActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        } catch (e: Exception) {
        }
      }

      else -> {
        try {
          dialog.startActivity(
            Intent(
              dialog.activity,
              PrivacyPolicyActivity::class.java
            )
              .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("from", "PrivacyPolicy")
          )
        } catch (e: Exception) {
        }
      }
    }
  }
}
