/*
 * Requests the next gallery page when the grid scrolls to within 10 items of the adapter's end,
 * unless isLoadingMore shows a load is already running.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import pelroro.GalleryPickerLoadLambda

class GallerySetUpScrollListener(val fragment: GalleryPickerFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as GridLayoutManager?
        try {
            if (!fragment.isLoadingMore && layoutManager != null) {
                val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // With 40 items, reaching position 30 triggers, since 30 >= 40 - 10; with no
                // adapter the threshold is 10 - 10 = 0, so any visible position triggers.
                if (findLastVisibleItemPosition >= (fragment.galleryPickAdapter?.items?.size ?: 10 ) -10) {
                    fragment.isLoadingMore = true


                    // For "All" the offset is three less than the item count (40 items give 37),
                    // otherwise it is the count itself (40); with no adapter both give 0.
                    val i = if (fragment.folderName == "All") (fragment.galleryPickAdapter?.items?.size ?: 3) - 3
                    else (fragment.galleryPickAdapter?.items?.size ?: 0)
                    // loads the next page starting at offset i
                    fragment.lifecycleScope.launch { GalleryPickerLoadLambda(fragment, i)() }
                }
            }
        } catch (e: Exception) {
        }
    }
}
