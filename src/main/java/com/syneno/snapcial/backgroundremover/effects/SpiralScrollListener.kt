/*
 * Requests the next page when the user scrolls to within two items of the end of the grid. It does
 * nothing while a request is running, and nothing if the list is not a whole number of full pages.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding
import kotlinx.coroutines.launch

class SpiralScrollListener(
    private val spiralFragment: SpiralDataFragment,
    private val binding: FragmentBackgroundListPagerBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The list must use a GridLayoutManager; a missing layout manager throws at the next line.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager?
        val totalItemCount = layoutManager!!.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // For example, with 100 items, reaching position 98 triggers a request since 98 + 2 >=
        // 100, and 100 % 50 == 0 allows it; with 73 items, 73 % 50 = 23, so no request is made.
        if (lastVisibleItem + 2 >= totalItemCount && !spiralFragment.loadingMore
            && binding.layoutList.adapter != null
            && (binding.layoutList.adapter as SpiralAdapter).spiralList.size % spiralFragment.pageSize == 0
        ) {
            // lifecycleScope starts the block at once on the main thread, so loadingMore is set
            // before the next scroll callback can start a second request.
            spiralFragment.lifecycleScope.launch {
                spiralFragment.loadingMore = true
                spiralFragment.currentPage++
                spiralFragment.loadData(binding, true, spiralFragment.currentPage)
            }
        }
    }
}
