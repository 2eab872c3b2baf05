/*
 * Shows the purchase dialog's progress view; if the binding or progressView is null, nothing
 * happens.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.fragment.purchase.PurchaseNewDialog

suspend fun PurchaseNewDialog.purchaseBindingVisibilityCoroutine() {
    getBinding()?.progressView?.visibility = View.VISIBLE
}
