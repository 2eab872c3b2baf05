/*
 * Closes the purchase-restore dialog when the view it is attached to is clicked.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.fragment.PurchaseRestoreDialog

class DismissClickListener(
    private val dialog: PurchaseRestoreDialog,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
