/*
 * Reacts to a ViewPager2 page selection by launching, on the fragment's lifecycle scope, a
 * BackgroundPageUpdater for the selected position with the items and binding; the coroutine is
 * cancelled when that lifecycle is destroyed.
 */
package com.syneno.snapcial.store.fragment

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.FragmentBackgroundBinding
import kotlinx.coroutines.launch
import pelroro.BackgroundPageUpdater

class BackgroundPageChangeCallback(
    private val binding: FragmentBackgroundBinding,
    private val fragment: BackgroundFragment,
    private val items: ArrayList<HomeData>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.lifecycleScope.launch {
            BackgroundPageUpdater(fragment, items, position, binding).update()
        }
    }
}
