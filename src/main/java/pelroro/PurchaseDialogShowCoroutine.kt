/*
 * Shows iconFive of the dialog's binding; does nothing when binding is null.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.fragment.PurchaseDialog

internal suspend fun PurchaseDialog.showPurchaseDialog() {
    binding?.iconFive?.visibility = View.VISIBLE
}
