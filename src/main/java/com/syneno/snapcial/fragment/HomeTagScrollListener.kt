/*
 * Copies the staggered layout's child count, item count and first visible position into
 * HomeTagFragment on each scroll. When no load is running and the last item is visible, it asks
 * the fragment for more. Any exception is swallowed, including the one from !! on a null
 * layoutManager.
 */
package com.syneno.snapcial.fragment

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.FragmentHomeTagBinding

class HomeTagScrollListener(
    val fragment: HomeTagFragment,
    val binding: FragmentHomeTagBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        try {
            fragment.visibleItemCount = fragment.layoutManager!!.childCount
            fragment.totalItemCount = fragment.layoutManager!!.itemCount
            var firstVisibleItems: IntArray? =
                null
            // Passing null lets the layout manager allocate an array with one position per span,
            // and the first span's value is used.
            firstVisibleItems = fragment.layoutManager?.findFirstVisibleItemPositions(firstVisibleItems)
            if (firstVisibleItems != null && firstVisibleItems.isNotEmpty()) {
                fragment.firstVisibleItem = firstVisibleItems[0]
            }
            if (fragment.isLoading) {
                // For example, 10 visible children starting at position 20 of 30 items gives 30 >=
                // 30, so a load is requested.
                if (fragment.visibleItemCount + fragment.firstVisibleItem >= fragment.totalItemCount) {
                    fragment.loadMoreIfNeeded(binding)
                }
            }
        } catch (e: Exception) {
            // scroll position errors are ignored
        }
    }

}
