/*
 * Runs the follow-up step picked by kind once the interstitial is over: either the background
 * panel's lists, blur bar, colour strip and done button are hidden, or the collage is saved.
 */
package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneno.collagelib.CollageActivity
import com.syneno.snapcial.databinding.ActivityCollageBinding
import kotlinx.coroutines.launch

/** After the interstitial: kind 0 closes the background panel, kind 1 exports (saves) the collage. */
class CollageBindingAction(
    private val binding: ActivityCollageBinding,
    private val activity: CollageActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0, negative values included, saves. The save runs in the activity's
        // lifecycleScope, so it is cancelled if the activity is destroyed.
        when (kind) {
            0 -> {
                binding.listGradient.visibility = View.GONE
                binding.listBackgroundsOffline.visibility = View.GONE
                binding.seekbarBlurContainer.visibility = View.GONE
                binding.nsColor.visibility = View.GONE
                activity.hideToolbarViews()
                binding.btnBackgroundDone.visibility = View.GONE
            }
            else -> activity.lifecycleScope.launch(block = SaveCollageBlock(activity, null))
        }
    }
}
