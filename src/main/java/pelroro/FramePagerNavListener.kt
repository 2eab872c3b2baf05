/*
 * Handles clicks on the frame pager's back and forward buttons, moving the pager one page and
 * keeping both buttons and the store toolbar in step. The constructor used fixes the direction.
 * When the host activity is NewStoreActivity, the toolbar title becomes the title of the frame at
 * the new index, so frames must hold FramesLatest elements.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.FramesLatest
import com.syneno.snapcial.databinding.FragmentFrameBinding
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.fragment.FrameFragment

class FramePagerNavListener : View.OnClickListener {
    // 0 moves to the previous page, any other value to the next one
    val mode: Int
    val binding: FragmentFrameBinding
    val fragment: FrameFragment
    val frames: List<*>

    /**
     * Argument order binding, fragment, frames selects mode 0.
     */
    constructor(binding: FragmentFrameBinding, fragment: FrameFragment, frames: List<*>) {
        this.mode = 0
        this.binding = binding
        this.fragment = fragment
        this.frames = frames
    }

    /**
     * Argument order binding, frames, fragment selects mode 1.
     */
    constructor(binding: FragmentFrameBinding, frames: List<*>, fragment: FrameFragment) {
        this.mode = 1
        this.binding = binding
        this.frames = frames
        this.fragment = fragment
    }

    override fun onClick(it: View?) {
        when (mode) {
            0 -> {
                if (binding.pager.currentItem != 0) {
                    val pager = binding.pager
                    val index = pager.currentItem - 1
                    if (fragment.activity is NewStoreActivity) {
                        (fragment.activity as NewStoreActivity).setToolbarTitle(
                            (frames[index] as FramesLatest).title
                        )
                    }
                    pager.setCurrentItem(index, true)
                    // Reaching page 0 hides the back button; the forward button is shown again
                    // because a later page now exists.
                    if (index == 0) binding.prevButton.visibility = View.INVISIBLE
                    binding.nextButton.visibility = View.VISIBLE
                }
            }
            else -> {
                if (binding.pager.currentItem < frames.size - 1) {
                    val pager = binding.pager
                    val index = pager.currentItem + 1
                    pager.setCurrentItem(index, true)
                    if (fragment.activity is NewStoreActivity) {
                        (fragment.activity as NewStoreActivity).setToolbarTitle(
                            (frames[index] as FramesLatest).title
                        )
                    }
                    binding.prevButton.visibility = View.VISIBLE
                    // With three frames, forward from page 1 lands on page 2, the last one, and
                    // hides the forward button; page 2 itself then fails the bounds check.
                    if (index == frames.size - 1) binding.nextButton.visibility = View.INVISIBLE
                }
            }
        }
    }
}
