/*
 * On each page selection, shows the matching category title from fragment.categoryTables. Then,
 * when the pager has a BackgroundPagerAdapter whose category count is a multiple of 100, it
 * launches PageSelectCoroutine in the fragment's lifecycle scope.
 */
package com.syneno.snapcial.store.fragment

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.databinding.FragmentSpiralBinding
import kotlinx.coroutines.launch
import pelroro.PageSelectCoroutine

class SpiralPageChangeCallback(val binding: FragmentSpiralBinding, val fragment: SpiralFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.tvTitle.text = fragment.categoryTables[position].title
        if (binding.vp2Store.adapter != null) {
            val backgroundPagerAdapter =
                binding.vp2Store.adapter as BackgroundPagerAdapter
            // Counts of 0, 100 and 200 pass this check; 150 does not.
            if (backgroundPagerAdapter.categories.size % 100 == 0) {
                fragment.lifecycleScope.launch {
                    PageSelectCoroutine(fragment, backgroundPagerAdapter).invoke(this)
                }
            }
        }
    }
}
