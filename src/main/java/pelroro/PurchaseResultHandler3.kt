/*
 * Handles the two outcomes of a purchase on the offer dialog: type 0 handles an error, and any
 * other type handles a finished transaction. On every path the dialog's resultCallback gets the
 * outcome and the dialog's errorMessage, and the dialog is dismissed only while it is still
 * attached to an activity. After a transaction, the presence of an active subscription decides
 * success, and that result is stored in setting 133.
 */
package pelroro

import com.syneno.SpiralRoot
import com.syneno.customTabOpen
import com.syneno.saveAppSetting
import com.syneno.snapcial.fragment.PurchaseOfferDialogFragment
import com.syneno.snapcial.VApp
import com.syneno.snapcial.instance
import com.syneno.snapcial.logPurchaseEvent
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

class PurchaseResultHandler3(

    val dialogFragment: PurchaseOfferDialogFragment,
    val type: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {

                when (type) {
                    0 -> {
                        p1 as PurchasesError
                        p2 as Boolean
                        // The error path passes false and does not read the PurchasesError or the
                        // Boolean beyond their casts.
                        dialogFragment.resultCallback?.invoke(false,dialogFragment.errorMessage)
                        if (dialogFragment.activity != null) {
                            dialogFragment.dismiss()
                        }
                    }

                    else -> {
                        p1 as StoreTransaction
                        p2 as CustomerInfo
                        // Success means at least one active subscription; a finished transaction
                        // with none goes to the else branch.
                        if (p2.activeSubscriptions.isNotEmpty()) {

                            val expirationDate = p2.latestExpirationDate
                            val installId = customTabOpen
                            // Setting 133 is the same key that TextEditorLayoutUpdate reads to
                            // decide whether to keep its bottom margin.
                            saveAppSetting(133,true.toString())

                            // The purchase event is logged only when both a selected package and
                            // the app instance are non-null.
                            dialogFragment.selectedPackage?.let { selectedPackage ->
                                instance?.let {
                                    VApp.logPurchaseEvent(it, selectedPackage, dialogFragment.errorMessage, true)
                                }
                            }

                            dialogFragment.resultCallback?.invoke(true,dialogFragment.errorMessage)
                           // The host activity must be a SpiralRoot, or the cast throws. The
                           // success dialog is shown before this dialog is dismissed.
                           if (dialogFragment.activity != null) {
                               (dialogFragment.activity as SpiralRoot).showPurchaseSuccessDialog(false)
                           }
                              if (dialogFragment.activity != null) {
                                    dialogFragment.dismiss()
                                }
                        }
                        else{
                            // Storing "false" clears any earlier success flag.
                            saveAppSetting(133,false.toString())
                            dialogFragment.resultCallback?.invoke(false,dialogFragment.errorMessage)
                            if (dialogFragment.activity != null) {
                                dialogFragment.dismiss()
                            }
                        }
                    }
                }

    }


}
