/*
 * Watches the editor's background pager and, when a page is selected, launches the activity's
 * page-selected coroutine in its lifecycle scope, but only when the category count is a multiple
 * of 100.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import kotlinx.coroutines.launch

class PagerPageChangeCallback(val activity: SpiralEffectEditorActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {

        // Returning here keeps the cast below from failing before an adapter is attached.
        if (activity.binding.backgroundPager.adapter == null) return
        val adapter = activity.binding.backgroundPager.adapter as BackgroundPagerAdapter

        // Example: 100 or 200 categories trigger the launch, 150 does not; an empty list (0) also
        // triggers it.
        if (adapter.categories.size % 100 == 0) {
            activity.lifecycleScope.launch {
                activity.viewPagerPageSelectedCoroutine(adapter)
            }
        }
    }

}
