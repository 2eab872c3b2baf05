package pelroro

import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.store.fragment.SpiralFragment
import com.syneno.snapcial.store.fragment.SpiralFragmentFailureListener

suspend fun spiralAdapterLambda(fragment: SpiralFragment, adapter: BackgroundPagerAdapter) {
    val listener = SpiralFragmentFailureListener(fragment)
    // The current category count is passed as the limit, and failures go to
    // SpiralFragmentFailureListener.
    val limit = adapter.categories.size
    fragment.fetchDataAsync(listener, limit)
}
