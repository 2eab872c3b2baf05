/*
 * One click listener serves three pager controls, chosen by kind. Kind 0 moves forward a page.
 * Kind 1 moves back a page and hides the previous button on page 0. Any other kind swaps the hide
 * and show layouts and calls the activity's onStickerItemClick(false). Before either page move,
 * the listener may launch a loader in the fragment's lifecycle scope. The page change does not
 * wait for it.
 */
package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.databinding.FragmentSpiralBinding
import com.syneno.snapcial.store.OnStickerItemClickListener
import com.syneno.snapcial.store.fragment.SpiralFragment
import kotlinx.coroutines.launch

class PagerClickListener(
    private val binding: FragmentSpiralBinding,
    private val fragment: SpiralFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewPager = binding.viewPager
                if (viewPager.adapter != null) {
                    // The cast throws if the pager holds any other adapter type.
                    val pagerAdapter = viewPager.adapter as BackgroundPagerAdapter
                    // The loader runs only when the category count is a multiple of 100. For
                    // example, 0, 100 and 200 trigger it, but 99 or 150 do not.
                    if (pagerAdapter.categories.size % 100 == 0) {
                        fragment.lifecycleScope.launch { PagerSizeLoader(fragment, pagerAdapter).load() }
                    }
                }
                // Passing false jumps straight to the page without a smooth scroll.
                viewPager.setCurrentItem(viewPager.currentItem + 1, false)
            }
            1 -> {
                val viewPager = binding.viewPager
                if (viewPager.currentItem != 0) {
                    if (viewPager.adapter != null) {
                        val pagerAdapter = viewPager.adapter as BackgroundPagerAdapter
                        if (pagerAdapter.categories.size % 100 == 0) {
                            fragment.lifecycleScope.launch { spiralAdapterLambda(fragment, pagerAdapter) }
                        }
                    }
                    viewPager.setCurrentItem(viewPager.currentItem - 1, false)
                }
                // This is checked after the move, so stepping from page 1 to page 0 hides the
                // button in the same click.
                if (viewPager.currentItem == 0) {
                    binding.prevButton.visibility = View.INVISIBLE
                }
            }
            else -> {
                binding.hideLayout.visibility = View.GONE
                binding.showLayout.visibility = View.VISIBLE
                // If the activity does not implement OnStickerItemClickListener, the safe cast
                // yields null and no one is notified.
                val activity = fragment.getActivity()
                (activity as? OnStickerItemClickListener)?.onStickerItemClick(false)
            }
        }
    }
}
