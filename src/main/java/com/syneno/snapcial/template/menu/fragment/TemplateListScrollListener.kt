/*
 * Loads the next template page once the list is scrolled near its end, no load is in progress and
 * the item count is a multiple of 15.
 */
package com.syneno.snapcial.template.menu.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.syneno.snapcial.databinding.FragmentTemplateListMenuBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.loadTemplateList

class TemplateListScrollListener(private val fragment: TemplateListMenuFragment, private val binding: FragmentTemplateListMenuBinding) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A missing layout manager gives null, which leads to 0 items below.
        val layoutManager = StaggeredGridLayoutManager::class.java.cast(recyclerView.layoutManager)
        val totalItemCount = layoutManager?.itemCount ?: 0
        // Holds one position per span; index 0 is the first span's.
        val lastVisibleItemPositions: IntArray? = layoutManager?.findLastVisibleItemPositions(null)
        // With 30 items and 28 last visible, 28 + 2 >= 30 and 30 % 15 == 0 pass; with 28 items the
        // modulo check fails.
        val lastVisibleItemPosition =
            if (lastVisibleItemPositions?.isNotEmpty() == true) lastVisibleItemPositions[0] else 0

        // Load the next page when near the end and the last page was full
        if ((lastVisibleItemPosition + 2) >= totalItemCount && !fragment.isLoading &&
            (fragment.adapter.items.size % 15 == 0)
        ) {
            CoroutineScope(Dispatchers.Main).launch { fragment.loadTemplateList(binding) }
        }
    }
}
