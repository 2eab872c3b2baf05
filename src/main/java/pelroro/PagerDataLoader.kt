/*
 * Starts an asynchronous data fetch for this fragment with a retry listener bound to it, passing
 * the adapter's current category count as the provider.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.store.fragment.SpiralRetryDataListener
import com.syneno.snapcial.store.fragment.SpiralFragment

suspend fun SpiralFragment.loadPagerData(adapter: BackgroundPagerAdapter) {
    val callback = SpiralRetryDataListener(this)
    SpiralFragment.fetchDataAsync(this, dataListener = callback, provider = adapter.categories.size)
}
