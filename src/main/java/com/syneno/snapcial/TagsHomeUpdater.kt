/*
 * Fills the home discover tabs from a loaded tag list. It hides the loading indicator, then gives
 * the tab layout, the view pager, the list and the activity's fragment manager and lifecycle to
 * setupTagPager. It touches views directly, so it is called from a main-dispatcher coroutine.
 */
package com.syneno.snapcial

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.syneno.db.rooms.TagsHomeTable
import com.syneno.snapcial.activity.setupTagPager

class TagsHomeUpdater(
    private val activity: MainActivity,
    private val list: ArrayList<TagsHomeTable>
) {
    suspend operator fun invoke() {
        // The indicator is hidden first, so it is already gone even if the pager setup throws.
        activity.binding.loadingIndicator.visibility = View.GONE
        val tabLayoutDisCover: TabLayout =  activity.binding.tabLayoutDisCover
        val viewpagerDiscover: ViewPager2 =  activity.binding.viewpagerDiscover

        setupTagPager(
            true,
            tabLayoutDisCover,
            viewpagerDiscover,
            list,
            fragmentManager = activity.supportFragmentManager,
            lifecycle = activity.lifecycle
        )
    }
}
