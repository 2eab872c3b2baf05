package pelroro

import com.syneno.snapcial.store.fragment.FetchDataListener
import com.syneno.snapcial.store.fragment.SpiralFragment
import com.syneno.snapcial.store.fragment.SpiralPageListener

import kotlinx.coroutines.delay

suspend fun setupSpiralView(fragment: SpiralFragment) {
        // Waits 250 ms before starting the fetch.
        delay(250)
        fragment.fetchDataAsync(FetchDataListener(fragment), 0)
        // With a null binding it returns here, after the fetch has already started.
        val binding = fragment.binding ?: return
        // Tabs map to pages 0, 1 and 2.
        binding.firstTab.setOnClickListener(PagerClickListener(binding, fragment, 0))
        binding.secondTab.setOnClickListener(PagerClickListener(binding, fragment, 1))
        binding.thirdTab.setOnClickListener(PagerClickListener(binding, fragment, 2))
        val pageListener = SpiralPageListener(binding, fragment)
        val viewPager = binding.viewPager
        // Registered before selecting page 0, so the listener sees that selection without smooth
        // scrolling.
        viewPager.registerOnPageChangeCallback(pageListener)
        viewPager.setCurrentItem(0, false)
    }
