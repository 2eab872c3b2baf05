package pelroro

import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.store.fragment.SpiralFragment
import com.syneno.snapcial.store.fragment.SpiralParseDataListener

suspend fun spiralAdapterLambda(fragment: SpiralFragment, adapter: BackgroundPagerAdapter) {
    val listener = SpiralParseDataListener(fragment)
    // The current category count is passed as the limit, and failures go to
    // SpiralParseDataListener.
    val limit = adapter.categories.size
    SpiralFragment.fetchDataAsync(fragment, listener, limit)
}
