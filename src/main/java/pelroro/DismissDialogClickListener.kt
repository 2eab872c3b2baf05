/*
 * Dismisses an unlock dialog fragment on click. It allows state loss so it can run after the host
 * saved its state, and it does the same for every kind.
 */
package pelroro

import android.view.View

import com.syneno.snapcial.fragment.UnlockProAssetDialogFragment

class DismissDialogClickListener(
    val dialog: UnlockProAssetDialogFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> this.dialog.dismissAllowingStateLoss()
            1 -> this.dialog.dismissAllowingStateLoss()
            else -> this.dialog.dismissAllowingStateLoss()
        }
    }
}
