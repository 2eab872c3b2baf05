/*
 * Shows a tab strip and a horizontal pager, fills the pager with one tag page per entry of
 * tagList, and links the two so each tab is titled with its tag.
 */
package com.syneno.snapcial.activity

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.db.rooms.TagsHomeTable

fun setupTagPager(
    isHomePage: Boolean,
    binding: TabLayout,
    viewPager2: ViewPager2,
    tagList: ArrayList<TagsHomeTable>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) {
    binding.visibility = View.VISIBLE
    viewPager2.visibility = View.VISIBLE
    with(viewPager2) {
        orientation = ViewPager2.ORIENTATION_HORIZONTAL
        adapter = HomeTagPagerAdapter(isHomePage, tagList, fragmentManager, lifecycle)
    }
    // attach() needs the pager's adapter to be set already, which is why it runs after the adapter
    // assignment above; tab index maps to tagList index.
    TabLayoutMediator(binding, viewPager2) { tab, index ->
        tab.text = tagList[index].title
    }.attach()
}
