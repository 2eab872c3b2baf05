package com.syneno.snapcial.store.fragment

import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.databinding.FragmentCollageBinding

class CollageTabListener(
    private val fragment: CollageFragment,
    private val binding: FragmentCollageBinding
) : TabLayout.OnTabSelectedListener {
    override fun b(tab: TabLayout.Tab?) {
        // Selections are skipped during scrolling, because the scroll listener selects tabs itself
        // then.
        if (fragment.isScrolling) return
        tab?.let {
            // Tab positions are zero-based, so tab 0 maps to grid 1.
            val gridNumber = tab.d + 1
            fragment.scrollToGridSection(binding, gridNumber)
        }
    }

    override fun d(tab: TabLayout.Tab?) {}
    override fun e(tab: TabLayout.Tab?) {}
}
