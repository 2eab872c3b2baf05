/*
 * Fills the home tag pager: with a non-empty tags list it reveals the pager and bars, builds a
 * HomeViewTagAdapter over originalTags using screen measurements, and jumps to the item whose id
 * equals fragment.assetsId; otherwise it hides the loader and shows the empty view. tags only
 * decides which path runs, while the adapter's data comes from originalTags.
 */
package pelroro

import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.activity.HomeViewTagAdapter
import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import com.syneno.snapcial.view.SliderTransformer

/**
 * Populates the ViewPager with the category tags and selects the fragment's current one,
 * or shows the empty view when there are no tags.
 */
fun populateViewHomeTags(tags: MutableList<CategoryDataTable>, binding: FragmentViewHomeTagBinding, originalTags: MutableList<CategoryDataTable>, fragment: ViewHomeTagFragment) {
    if (tags.isNotEmpty()) {
        if (binding.loadingView != null) {
            binding.loadingView.visibility = View.GONE
            binding.topBar.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.VISIBLE
        }
        if (binding.viewPager != null) {
            // originalTags is cast, not copied, so it must be an ArrayList at runtime and the
            // adapter shares the caller's list.
            val active = originalTags as ArrayList<CategoryDataTable>
            binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            binding.viewPager.offscreenPageLimit = 1
            val rv = binding.viewPager.getChildAt(0) as RecyclerView
            // Side padding is 5% of the screen width, truncated: a 1080 px wide display gives 54
            // px each side, and clipToPadding false lets neighbouring pages show in that margin.
            val paddingMargin = (fragment.requireActivity().run { val dm = DisplayMetrics(); windowManager.defaultDisplay.getMetrics(dm); dm.widthPixels.toDouble() } * 0.05).toInt()
            rv.setPadding(paddingMargin, 0, paddingMargin, 0)
            rv.clipToPadding = false
            // The last argument is the larger side of the real display size, e.g. 2340 for a
            // 1080×2340 screen, so it is the same in portrait and landscape.
            val adapter = HomeViewTagAdapter(fragment.requireActivity(), fragment.tagType, active, fragment.requireActivity().let { act -> DisplayMetrics().also { act.windowManager.defaultDisplay.getMetrics(it) }.widthPixels }, fragment.requireActivity().let { act -> val pt = Point(); (act.getSystemService("window") as WindowManager).defaultDisplay.getRealSize(pt); if (pt.y > pt.x) pt.y else pt.x })
            val items = adapter.items
            binding.viewPager.adapter = adapter
            binding.viewPager.setPageTransformer(SliderTransformer())
            // Stays at 0 when no item id equals assetsId; the first match wins, and false makes
            // setCurrentItem jump without a scroll animation.
            var position = 0
            for (i in 0 until items.size) {
                if (fragment.assetsId == items[i].id) {
                    position = i
                    break
                }
            }
            binding.viewPager.setCurrentItem(position, false)
        }
    } else {
        binding.loadingView.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }
}
