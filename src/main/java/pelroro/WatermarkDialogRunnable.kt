/*
 * Runnable that shows the dialog's delayed view. Kind 0 posts a new kind 1 instance to the
 * activity's UI thread, and kind 1 makes the view visible.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.fragment.RemoveWatermarkDialogFragment

class WatermarkDialogRunnable(
    private val fragment: RemoveWatermarkDialogFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                try {
                    // requireActivity throws IllegalStateException when the fragment has no
                    // activity; the catch drops it, and then nothing is shown.
                    fragment.requireActivity().runOnUiThread(
                        WatermarkDialogRunnable(fragment, 1)
                    )
                } catch (e: IllegalStateException) {
                    // ignore
                }
            }
            else -> {
                // Does nothing when delayedView is null.
                fragment.binding.delayedView?.visibility = View.VISIBLE
            }
        }
    }
}
