/*
 * Closes a RemoveWatermarkDialogFragment and reports one outcome to its optional listener, with
 * the outcome picked by the action code given at construction. A null listener still closes the
 * dialog, but nothing is reported.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.fragment.RemoveWatermarkDialogFragment

class RemoveWatermarkClickListener(
    private val dialogFragment: RemoveWatermarkDialogFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Codes 0 and 1 report success, 2 reports failure and 3 reports cancel. Any other value,
        // for example 7, reports start.
        when (action) {
            0 -> {
                dialogFragment.dismissAllowingStateLoss()
                dialogFragment.listener?.onWatermarkRemoveSuccess()
            }

            1 -> {
                dialogFragment.dismissAllowingStateLoss()
                dialogFragment.listener?.onWatermarkRemoveSuccess()
            }

            2 -> {
                dialogFragment.dismissAllowingStateLoss()
                dialogFragment.listener?.onWatermarkRemoveFailed()
            }

            3 -> {
                dialogFragment.dismissAllowingStateLoss()
                dialogFragment.listener?.onWatermarkRemoveCancel()
            }

            else -> {
                // Only the start path sets this flag, and it sets it before dismissal so the
                // dismiss handling can see it.
                dialogFragment.dismissParent = true
                dialogFragment.dismissAllowingStateLoss()
                dialogFragment.listener?.onWatermarkRemoveStart()
            }
        }
    }
}
