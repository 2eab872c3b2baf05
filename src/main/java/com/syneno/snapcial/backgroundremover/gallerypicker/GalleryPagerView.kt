/*
 * Feeds a ViewPager2 with one GalleryPickerFragment per folder string, each given that folder
 * under the "folder" argument and the shared pick listener. The fragments list is filled in init,
 * which works only because the list is declared above the init block. Each createFragment call
 * swaps in a fresh instance, so the list holds the latest fragment for each position.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per folder; each page's fragment is built up front in init and rebuilt whenever the page is created.
 */
class GalleryPagerView(private val folders: ArrayList<String>, manager: FragmentManager, life: Lifecycle, private val listener: GalleryPickListener): FragmentStateAdapter(manager, life) {
    val fragments = ArrayList<Fragment>()
    override fun getItemCount(): Int {
        return folders.size
    }

    override fun createFragment(position: Int): Fragment {
        // The bound is the list's size, which matches folders.size after init; any position
        // outside it gets an empty plain Fragment.
        if (position >= 0 && position < fragments.size) {
            val fragment = GalleryPickerFragment()
            val args = Bundle()
            args.putString("folder", folders[position])
            fragment.arguments = args
            fragment.listener = listener
            // Replaces the stored instance so that fragments[position] is the one ViewPager2 is
            // showing.
            fragments[position] = fragment
            return fragment
        }
        return Fragment()
    }

    init {
        for (folder in folders) {
            val fragment = GalleryPickerFragment()
            val args = Bundle()
            args.putString("folder", folder)
            fragment.arguments = args
            fragment.listener = listener
            fragments.add(fragment)
        }
    }
}
