/*
 * Supplies a ViewPager2 with one MyCreationFragment per tab title, each carrying its title under
 * the "title" argument key.
 */
package com.syneno.imagesavelib

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.FragmentManager

class MyCreationPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val titles = arrayOf("All", "Collage", "Creative Collage", "Background","Spiral","Scrapbook")
    val fragments = ArrayList<Fragment>()

    /**
     * Fills fragments with one entry per title, so getItemCount is 6 before any page is created.
     * createFragment later overwrites each slot by its index.
     */
    init {
        for (title in titles) {
            val fragment: Fragment = MyCreationFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
    }

    /**
     * Returns a new instance for the position and keeps it in fragments, so each call gives a fresh object.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = MyCreationFragment()
        val bundle = Bundle()
        bundle.putString("title", titles[position])
        fragment.arguments = bundle
        fragments[position] = fragment
        return fragment
    }

    /**
     * The count comes from the list built in init, not from titles. createFragment only replaces
     * entries, so the count stays 6.
     */
    override fun getItemCount(): Int {
        return fragments.size
    }
}
