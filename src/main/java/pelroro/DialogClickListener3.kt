/*
 * Handles clicks in the pro-asset preview dialog: one kind closes the dialog, and the other kinds
 * open the host activity's large purchase dialog.
 */
package pelroro

import android.view.View
import com.syneno.SpiralRoot
import com.syneno.snapcial.fragment.PreviewProAssetDialog

/**
 * kind 0 dismisses the dialog, kind 1 passes callback 28, and any other value passes callback 27.
 */
class DialogClickListener3(private val dialog: PreviewProAssetDialog, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                return
            }
            // The cast throws if the dialog's activity is null or is not a SpiralRoot.
            1 -> (dialog.activity as SpiralRoot).showBigPurchaseDialog(
                "PreviewProAssetDialog",
                PurchaseDialogCallback(28)
            )
            else -> (dialog.activity as SpiralRoot).showBigPurchaseDialog(
                "PreviewProAssetDialog",
                PurchaseDialogCallback(27)
            )
        }
    }
}
