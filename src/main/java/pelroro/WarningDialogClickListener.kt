package pelroro

import android.view.View

import com.syneno.snapcial.fragment.WarningDialog

/** Dismisses the warning dialog; every kind does the same. */
class WarningDialogClickListener(
    private val dialog: WarningDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // dismissAllowingStateLoss avoids an exception if clicked after the state was saved.
            0 -> dialog.dismissAllowingStateLoss()
            1 -> dialog.dismissAllowingStateLoss()
            else -> dialog.dismissAllowingStateLoss()
        }
    }
}
