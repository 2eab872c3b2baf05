/*
 * Asks for another page of the fragment's pictures when scrolling nears the end of the grid. It
 * decides using the fragment's loadingMore flag, its pageSize and the size of its adapter.
 */
package com.syneno.imagesavelib

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.syneno.snapcial.databinding.FragmentMyCreationBinding
import kotlinx.coroutines.launch
import pelroro.CreationFragmentMainJob

class MyCreationFragmentScrollListener(
    val fragment: MyCreationFragment,
    val binding: FragmentMyCreationBinding,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?
        val totalItemCount = layoutManager?.itemCount ?: 0
        val lastVisibleItemPositions = layoutManager?.findLastVisibleItemPositions(null)
        // Only the first span's last visible position is used. An empty array or a missing layout
        // manager gives 0.
        val lastVisibleItemPosition = lastVisibleItemPositions?.takeIf { it.isNotEmpty() }?.get(0) ?: 0

        // Near the end of the list: request the next page only when the loaded count fills whole pages
        if (lastVisibleItemPosition + 2 >= totalItemCount && !fragment.loadingMore) {
            fragment.loadingMore = true
            if (binding.rcvListPhotos.adapter != null) {
                val currentSize =  fragment.adapter.items.size
                // With pageSize 19, 38 items leave remainder 0, so a job is launched. 40 items
                // mean the last page was short, so nothing is requested.
                if (currentSize % fragment.pageSize == 0) {
                    fragment.lifecycleScope.launch {
                        CreationFragmentMainJob(fragment)
                    }
                }
            }
        }
    }
}
