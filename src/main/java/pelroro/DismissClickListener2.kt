/*
 * Click listener that dismisses the given restore dialog. Every action type, including values
 * other than 0 and 1, takes the same dismiss path.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.fragment.PurchaseRestoreNotMemberDialog

class DismissClickListener2(
    private val dialog: PurchaseRestoreNotMemberDialog,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
