/*
 * Fills a SpiralFragment's views with a list of CategoryTable items. In background mode, the items
 * are appended to the pager's existing adapter. Otherwise the pager is set horizontal and gets a
 * new BackgroundPagerAdapter built from the fragment's title, url, activity fragment manager and
 * lifecycle. In both modes the rvSpiral list then gets a vertical layout manager and a fresh
 * SpiralAdapter over the same items.
 */
package pelroro

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.store.adapter.SpiralAdapter
import com.syneno.snapcial.store.fragment.SpiralFragment
import com.syneno.snapcial.store.fragment.SpiralFragmentColorListener
import com.syneno.snapcial.store.fragment.SpiralFragmentSpiralListener
import kotlinx.coroutines.CoroutineScope
import com.syneno.db.rooms.CategoryTable

class SpiralPagerSetupCoroutine(
    private val fragment: SpiralFragment,
    private val backgroundMode: Boolean,
    private val items: ArrayList<CategoryTable>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no binding there are no views to update, so the coroutine ends without touching the
        // pager or the list.
        val currentBinding = fragment.binding ?: return

        val viewPager = currentBinding.vp2Store
        if (backgroundMode) {
            // Pager is already set up: only hand the new items to its adapter
            val adapter = viewPager.adapter as BackgroundPagerAdapter
            adapter.appendCategories(items)
        } else {
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // ViewPager2 keeps one page alive on each side of the visible one.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = BackgroundPagerAdapter(
                fromSource = false,
                categoryId = fragment.pageTitle,
                assertId = fragment.pageUrl,
                categories = items,
                fragmentManager = fragment.requireActivity().supportFragmentManager,
                lifecycle = fragment.lifecycle,
                spiralListener = SpiralFragmentSpiralListener(fragment),
                colorBackgroundListener = SpiralFragmentColorListener()
            )
        }

        val layoutManager =
            LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
        // The spiral list is rebuilt in both modes, so its adapter holds exactly the items passed
        // to this call.
        currentBinding.rvSpiral.layoutManager = layoutManager
        currentBinding.rvSpiral.adapter = SpiralAdapter(
            fragment.requireContext(),
            items,
            ViewUpdateLambda(6 , currentBinding , fragment)
        )
    }
}
