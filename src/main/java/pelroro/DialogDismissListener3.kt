/*
 * Click listener that dismisses the given purchase-renew dialog; both branches of mode call
 * dismiss, so mode does not change the outcome.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.fragment.PurchaseRenewDialog

class DialogDismissListener3(
    private val  dialog: PurchaseRenewDialog,
    private val mode:Int
):
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0->{
                dialog.dismiss()
            }
            else->{
                dialog.dismiss()
            }

        }
    }


}
