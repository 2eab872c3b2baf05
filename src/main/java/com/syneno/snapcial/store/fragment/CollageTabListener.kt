/*
 * Scrolls the grid to the section of a tab the user picks, tab position p mapping to grid size
 * p+1; selections made while the grid scrolls are ignored, so scroll-driven tab changes do not
 * jump the list.
 */
package com.syneno.snapcial.store.fragment

import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.databinding.FragmentCollageBinding

class CollageTabListener(
    private val fragment: CollageFragment,
    private val binding: FragmentCollageBinding
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (fragment.isScrolling) return
        tab?.let {
            val gridNumber = tab.position + 1
            fragment.scrollToGridSection(binding, gridNumber)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
