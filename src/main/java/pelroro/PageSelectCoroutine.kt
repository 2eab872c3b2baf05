/*
 * Coroutine body that starts SpiralFragment's async data fetch for the given fragment. It passes a
 * page-select listener bound to that fragment and, as the size, the adapter's category count at
 * the moment the body runs.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.store.fragment.SpiralPageSelectDataListener
import com.syneno.snapcial.store.fragment.SpiralFragment
import kotlinx.coroutines.CoroutineScope

class PageSelectCoroutine(
    private val fragment: SpiralFragment,
    private val adapter: BackgroundPagerAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SpiralFragment.fetchDataAsync(
            fragment,
            SpiralPageSelectDataListener(fragment),
            adapter.categories.size
        )
    }
}
