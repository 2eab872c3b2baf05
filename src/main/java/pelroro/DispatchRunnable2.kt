package pelroro

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.db.rooms.CategoryTable
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.effects.CategorySelectListener
import com.syneno.snapcial.backgroundremover.effects.PagerPageChangeCallback
import com.syneno.snapcial.backgroundremover.effects.SpiralColorSelectionListener
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

/**
 * One Runnable for several callbacks. kind picks the target, and first, second and flag are cast
 * to that kind's types. (The library kinds of the merged class are left out.)
 */
class DispatchRunnable2 private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?
) : Runnable {

    /**
     * This constructor and the next differ only in argument order. Both take kind explicitly.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) : this(kind, flag, first, second)
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(kind, flag, first, second)

    override fun run() {
        when (kind) {
            1 -> {
                val activity = first as SpiralEffectEditorActivity
                val spiralTitle = second as ArrayList<CategoryTable>
                // When flag is true, categories are appended to the existing adapter. Otherwise
                // the pager is built from scratch.
                if (flag) {
                    val adapter = activity.getBinding().viewPager.adapter
                    (adapter as BackgroundPagerAdapter).appendCategories(spiralTitle)
                } else {
                    // A "Color" entry with id "-1" goes in at index 0, so every tab position is
                    // one past its index in the incoming list.
                    val category = CategoryTable()
                    category.id = "-1"
                    category.title = "Color"
                    category.position = -1
                    category.enable = 1
                    category.country = 1
                    category.categoryType = 1
                    category.spiral_bg_list = ""
                    spiralTitle.add(0, category)
                    // Start on the tab whose id matches the stored one, else on the page the tabs
                    // last asked for (the setup clicks the spiral tab before the pager is built)
                    var position = activity.tabPage
                    // An empty lastImagePath, or one that matches no id, leaves that page. The id
                    // match includes the inserted "Color" entry.
                    if (activity.lastImagePath.length > 0) {
                        val arrayList: ArrayList<CategoryTable> = spiralTitle
                        val size = arrayList.size
                        for (i in 0 until size) {
                            if (activity.lastImagePath == arrayList[i].id) {
                                position = i
                                break
                            }
                        }
                    }
                    activity.getBinding().viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    activity.getBinding().viewPager.offscreenPageLimit = 1
                    val pager = activity.getBinding().viewPager
                    val lastImagePath = activity.lastImagePath
                    val categoryId = activity.categoryId
                    val fragmentManager = activity.supportFragmentManager
                    val adapterCallback = CategorySelectListener(activity)
                    val onItemClickListener = SpiralColorSelectionListener(activity)
                    val lifecycleRegistry = activity.lifecycle
                    pager.adapter = (BackgroundPagerAdapter(false, lastImagePath, categoryId, spiralTitle, fragmentManager, lifecycleRegistry, adapterCallback, onItemClickListener))
                    val tabLayout = activity.getBinding().tabLayout
                    val viewPager2 = activity.getBinding().viewPager
                    val tabConfigurationStrategy = TabTitleConfigurator(spiralTitle, 7)
                    TabLayoutMediator(tabLayout, viewPager2, tabConfigurationStrategy).attach()
                    activity.getBinding().viewPager.registerOnPageChangeCallback(PagerPageChangeCallback(activity))
                    // Runs last, once the adapter and the tab mediator are attached.
                    activity.getBinding().viewPager.setCurrentItem(position, false)
                }
            }
            else -> {}
        }
    }
}
