/*
 * Keeps the tab bar in step with the collage grid during user scrolling: it records in the
 * fragment's isScrolling whether the list is moving, and while it moves selects the tab for the
 * grid size of the first visible item.
 */
package com.syneno.snapcial.store.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.FragmentCollageBinding

class CollageScrollListener(
    private val fragment: CollageFragment,
    private val binding: FragmentCollageBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        fragment.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!fragment.isScrolling) return

        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < fragment.getAdapter().collageThumbs.size) {
            val gridNumber = fragment.getAdapter().collageThumbs[firstVisibleItemPosition].imageCount
            // Tab index is grid size minus one, e.g. imageCount 3 selects tab 2; if no tab exists
            // there, the selection stays as it is.
            val tabPosition = gridNumber - 1
            if (binding.tbCollage.selectedTabPosition != tabPosition) {
                binding.tbCollage.getTabAt(tabPosition)?.select()
            }
        }
    }
}
