package pelroro

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syneno.snapcial.activity.HomeViewTagTemplate
import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import com.syneno.snapcial.template.pojo.TemplateData
import com.syneno.snapcial.view.SliderTransformer

/**
 * HomeTagPagerSetup
 *
 * Sets up the ViewPager2 carousel in ViewHomeTagFragment.
 *
 * WHAT IT DOES (in order):
 * 1. If templates.size <= 0, hides the loading view and shows the empty view.
 * 2. If non-empty:
 *    a. If the loading view exists, hides it and shows the content layout, the pager
 *       and the action layout
 *    b. Configures ViewPager2 to scroll horizontally
 *    c. Adds 5%-of-width padding on each side without clipping, so adjacent cards
 *       stay visible. Formula: (screenWidth * 0.05).toInt()
 *    d. Sets the HomeViewTagTemplate adapter with the screen width and the longer
 *       side of the real display size
 *    e. Sets a SliderTransformer as page transformer
 *    f. Scrolls without animation to the template whose id matches
 *       fragment.assetsId, or to the first one if none matches.
 */
class HomeTagPagerSetup(
    private val templates: ArrayList<TemplateData>,
    private val binding: FragmentViewHomeTagBinding,
    private val fragment: ViewHomeTagFragment
) {

    /**
     * Shows either the empty view or the pager. Size is never negative, so the first branch is the
     * empty-list case.
     */
    fun setUp() {
        val templateSize = templates.size
        if (templateSize <= 0) {
            binding.loadingView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            val loadingView = binding.loadingView
            if (loadingView != null) {
                loadingView.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                binding.viewPager.visibility = View.VISIBLE
                binding.actionLayout.visibility = View.VISIBLE
            }

            val pager = binding.viewPager
            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // ViewPager2 keeps its pages in an internal RecyclerView as child 0. Padding and
            // clipping must be set there, not on the pager. A different child type would throw
            // ClassCastException.
            val recyclerView = pager.getChildAt(0) as RecyclerView

            val metrics = DisplayMetrics()
            fragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            // 5% of the width on each side, e.g. 1080 px wide gives 54 px left and 54 px right.
            val itemPadding = (metrics.widthPixels * 0.05).toInt()
            recyclerView.setPadding(itemPadding, 0, itemPadding, 0)
            // With clipping off, the neighbouring pages draw into the padding and peek in at the
            // edges.
            recyclerView.clipToPadding = false

            val displayMetrics = DisplayMetrics()
            fragment.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels

            val windowManager = fragment.requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // getRealSize includes the system bars. Taking the longer side gives the same value in
            // portrait and landscape, e.g. 1080x2340 gives 2340.
            val windowHeight = with(Point()) {
                windowManager.defaultDisplay.getRealSize(this)
                if (y > x) y else x
            }

            pager.adapter = HomeViewTagTemplate(templates, screenWidth, windowHeight)
            pager.setPageTransformer(SliderTransformer())

            val targetId = fragment.assetsId
            var initialPos = 0
            // The first matching id wins. If nothing matches, the pager stays on index 0.
            for (i in 0 until templates.size) {
                if (targetId == templates[i].id) {
                    initialPos = i
                    break
                }
            }
            // false jumps straight to the page without the smooth-scroll animation.
            pager.setCurrentItem(initialPos, false)
        }
    }
}
