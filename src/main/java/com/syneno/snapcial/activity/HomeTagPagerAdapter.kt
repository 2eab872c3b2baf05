/*
 * Feeds a ViewPager2 with one HomeTagFragment page per tag. The construction step prebuilds an
 * argument bundle per tag, and createFragment later hands a copy of that bundle to each new page.
 */
package com.syneno.snapcial.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syneno.db.rooms.TagsHomeTable
import com.syneno.snapcial.fragment.HomeTagFragment

class HomeTagPagerAdapter(
    isHomePage: Boolean,
    private val tagList: ArrayList<TagsHomeTable>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = ArrayList<Fragment>()

    /**
     * Each bundle carries the tag's title and filter, the isHomePage flag, and isStorePage set to
     * false.
     */
    init {
        tagList.forEach { it1 ->
            val fragment = HomeTagFragment().apply {
                arguments = Bundle().apply {
                    putString("tag", it1.title)
                    putString("filter", it1.filter)
                    putBoolean("isHomePage", isHomePage)
                    putBoolean("isStorePage", false)
                }
            }
            fragments.add(fragment)
        }
    }

    override fun getItemCount() = tagList.size

    /**
     * Returns a new instance carrying a copy of the prebuilt arguments for this position.
     */
    override fun createFragment(position: Int): Fragment = HomeTagFragment().apply {
        // A new Bundle copy is made on each call, so pages created for the same position never
        // share one arguments object.
        arguments = fragments[position].arguments?.let { Bundle(it) }
    }


}
