/*
 * Fetches further template batches for TemplateLayoutOptionsFragment as its list nears the end,
 * appends them to the fragment's adapter, and uses the fragment's isLoadingMore flag so one fetch
 * runs at a time.
 */
package com.syneno.snapcial.template.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pelroro.fetchTemplateList
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.launch

internal class TemplateLayoutOptionsScrollListener(private val fragment: TemplateLayoutOptionsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val lastVisibleItemPosition = layoutManager?.itemCount ?: 0
        // Holds the last visible position plus 2, compared with the item count above; with 30
        // items and position 28 visible, 30 >= 30, so loading starts within two items of the end.
        val totalItemCount = (layoutManager?.findLastVisibleItemPosition() ?: 0) + 2

        if (totalItemCount >= lastVisibleItemPosition) {
            // Load more only when the current pages are full (15 items each)
            if (!fragment.isLoadingMore && fragment.adapter.items.size % 15 == 0) {
                try {

                    fragment.adapter.selectLast()
                    // Set before the coroutine starts, so scroll events during the fetch skip this
                    // block.
                    fragment.isLoadingMore = true
                    fragment.lifecycleScope.launch {

                        val templateId = fragment.arguments?.getString("id") ?: ""
                        // The current item count is the first argument; with 30 items the next
                        // request passes 30, and a batch shorter than 15 leaves the count off a
                        // multiple of 15, which stops further loads.
                        val list = fetchTemplateList(
                            fragment.adapter.items.size,
                            0,
                            templateId
                        ) as ArrayList<TemplateData>
                        fragment.adapter.addItems(list)
                        fragment.isLoadingMore = false
                    }
                } catch (e: Exception) {
                    // Do nothing on exception
                }
            }
        }
    }
}
