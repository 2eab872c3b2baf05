/*
 * Starts the fragment's async fetch with a retry listener bound to that same fragment, passing the
 * adapter's category count as it stands when load runs.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.store.fragment.SpiralFragment
import com.syneno.snapcial.store.fragment.SpiralRetryDataListener

class PagerSizeLoader(
    private val fragment: SpiralFragment,
    private val adapter: BackgroundPagerAdapter
) {

    suspend fun load() {
        val listener = SpiralRetryDataListener(fragment)
        SpiralFragment.fetchDataAsync(fragment, listener, adapter.categories.size)
    }
}
