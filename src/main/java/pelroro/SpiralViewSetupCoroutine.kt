/*
 * Waits 250 ms, starts the fragment's asynchronous data fetch, then wires up the pager controls.
 * Three buttons get PagerClickListeners, and a page-change callback is registered before the pager
 * jumps to page 0 without animation. If the binding is gone by then, setup stops after the fetch
 * has started.
 */
package pelroro

import com.syneno.snapcial.store.fragment.SpiralSetupDataListener
import com.syneno.snapcial.store.fragment.SpiralFragment
import com.syneno.snapcial.store.fragment.SpiralPageChangeCallback

import kotlinx.coroutines.delay

suspend fun setupSpiralView(fragment: SpiralFragment) {
        delay(250)
        SpiralFragment.fetchDataAsync(fragment, SpiralSetupDataListener(fragment), 0)
        // Returning here leaves the fetch running but attaches no listeners.
        val binding = fragment.binding ?: return
        // Next, previous and back map to kinds 0, 1 and 2.
        binding.actionNext.setOnClickListener(PagerClickListener(binding, fragment, 0))
        binding.actionPrevies.setOnClickListener(PagerClickListener(binding, fragment, 1))
        binding.ivBack.setOnClickListener(PagerClickListener(binding, fragment, 2))
        val pageListener = SpiralPageChangeCallback(binding, fragment)
        val viewPager = binding.viewPager
        // The callback is registered before setCurrentItem, so it is already in place when the
        // pager is moved to page 0.
        viewPager.registerOnPageChangeCallback(pageListener)
        viewPager.setCurrentItem(0, false)
    }
