package pelroro

import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.store.fragment.PagerFailureListener
import com.syneno.snapcial.store.fragment.SpiralFragment

suspend fun SpiralFragment.loadPagerData(adapter: BackgroundPagerAdapter) {
    val callback = PagerFailureListener(this)
    // The current category count is passed as the position.
    fetchDataAsync(reloadTry = callback, position = adapter.categories.size)
}
