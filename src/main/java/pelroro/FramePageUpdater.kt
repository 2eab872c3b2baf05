/*
 * Refreshes the frame page for the frame at position: it sets the store toolbar title to that
 * frame's title and shows or hides the previous and next arrows.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.FramesLatest
import com.syneno.snapcial.databinding.FragmentFrameBinding
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.fragment.FrameFragment

class FramePageUpdater(val fragment:FrameFragment, val frames:List<FramesLatest>, val position:Int, val binding: FragmentFrameBinding){

    operator fun invoke() {
        // Under any other host, or when the fragment is not attached and activity is null, the
        // title step is skipped.
        if(fragment.activity is NewStoreActivity) {
            (fragment.activity as NewStoreActivity).setToolbarTitle(frames[position].title)
        }

        // Hide the arrow that would lead past the first or last frame.
        if (position == 0) {
            // At position 0 the next button keeps its current visibility; with a single frame,
            // position 0 is also the last, and this branch wins.
            binding.previousButton.visibility = View.INVISIBLE
        } else if (position == frames.size - 1) {
            binding.nextButton.visibility = View.INVISIBLE
            binding.previousButton.visibility = View.VISIBLE
        } else {
            binding.previousButton.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
        }
    }
}
