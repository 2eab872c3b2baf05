/*
 * Sets up the background-category pager of the effects editor, or adds to it. On the first call
 * (adapterSet false) it puts a made-up "Color" category in front of mSpiralCategoryList, changing
 * the caller's list. It then picks the start page that matches the activity's selected category id
 * and attaches a new BackgroundPagerAdapter, tab titles and a page-change listener to viewPager1.
 * Later calls only append the new categories to the existing adapter. Both paths end by setting
 * textView1's visibility from the pager's item count.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.ColorSelectionListener
import com.syneno.snapcial.backgroundremover.effects.PageChangeListener
import com.syneno.snapcial.backgroundremover.effects.SpiralClickListener

import android.util.Log
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.db.rooms.CategoryTable
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

suspend fun backgroundPagerSetup(adapterSet: Boolean, binding:ActivityBackgroundEffectsBinding , mSpiralCategoryList: ArrayList<CategoryTable>, currentActivity: BackgroundEffectEditorActivity) {

    // If the current adapter is missing or is not a BackgroundPagerAdapter, the new categories are
    // dropped and only a warning is logged.
    if (adapterSet) {
        (binding.viewPager1.adapter as? BackgroundPagerAdapter)?.appendCategories(mSpiralCategoryList)
                ?: Log.w("BackgroundEffectEditor", "ViewPager adapter is null or not BackgroundPagerAdapter")
    } else {
        try {
            // Inserting at index 0 moves every fetched category one page to the right, so Color is
            // always page 0 and the index k found below already counts it. For example, selected
            // id "7" at original index 2 opens on page 3.
            mSpiralCategoryList.add(
                0, CategoryTable().apply {
                    id = "-1"
                    title = "Color"
                    position = -1
                    enable = 1
                    country = 1
                    categoryType=1
                    spiral_bg_list=""
                })
            // Stays 0, the Color page, when no category is selected or no id matches.
            var initialPage = 0
            if (currentActivity.selectedCategory.isNotEmpty()) {
                for (k in mSpiralCategoryList.indices) {
                    if (currentActivity.selectedCategory == mSpiralCategoryList[k].id) {
                        initialPage = k
                        break
                    }
                }
            }
            binding.viewPager1.apply {
                orientation = RecyclerView.HORIZONTAL
                offscreenPageLimit = 1


                adapter = BackgroundPagerAdapter(
                    true,
                    currentActivity.selectedCategory,
                    currentActivity.templateId,
                    mSpiralCategoryList,
                    currentActivity.supportFragmentManager, currentActivity.lifecycle,
                    SpiralClickListener(currentActivity, binding),
                    ColorSelectionListener(currentActivity, binding))
                // attach() needs the pager to have an adapter already, so this must come after the
                // assignment above.
                TabLayoutMediator(
                    binding.tabLayout1,
                    this,
                    TabTitleConfigurator(mSpiralCategoryList, 1)
                ).attach()
                registerOnPageChangeCallback(PageChangeListener(currentActivity, binding))
                // The callback is registered before this jump, so PageChangeListener also sees the
                // move when initialPage is not 0; false skips the scroll animation.
                setCurrentItem(initialPage, false);

            }
        } catch (e: Exception) {
        }
    }

    // textView1 ("Backgrounds 2") shows the third page: it is shown only while the pager has one.
    binding.textView1.isVisible = (binding.viewPager1.adapter?.itemCount ?: 0) > 2
}
