/*
 * Watches page changes on viewPager1. When the activity is not already loading and the
 * BackgroundPagerAdapter holds a multiple of 100 categories, it launches PagerSelectionCoroutine
 * in the activity's lifecycleScope.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.launch
import pelroro.PagerSelectionCoroutine

class PageChangeListener(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (binding.viewPager1.adapter != null && !activity.isLoading) {
            binding.viewPager1.adapter?.let {
                // Load the next batch once the current list size is a multiple of 100
                if (it is BackgroundPagerAdapter && it.categories.size % 100 == 0) {
                    // An empty list also passes, since 0 % 100 == 0. A size of 200 triggers the
                    // call; 150 does not.
                    activity.lifecycleScope.launch { activity.PagerSelectionCoroutine(it, binding) }
                }
            }
        }
    }
}
