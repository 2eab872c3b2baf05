/*
 * Dismisses the given WarningDialogFragment on click, whatever kind the listener was built with.
 */
package pelroro

import android.view.View

import com.syneno.snapcial.fragment.WarningDialogFragment

/** Dismisses the warning dialog; every kind does the same. */
class WarningButtonClickListener(
    private val dialog: WarningDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // dismissAllowingStateLoss does not throw after the host's state is saved.
            0 -> dialog.dismissAllowingStateLoss()
            1 -> dialog.dismissAllowingStateLoss()
            else -> dialog.dismissAllowingStateLoss()
        }
    }
}
