/*
 * Feeds ViewPager2 one store page per entry in tabNames and picks the fragment class by matching
 * the tab's exact, case-sensitive name. Names that match nothing fall back to CollageFragment.
 * Each new fragment gets the same onCallback, assigned to whichever listener property that
 * fragment type declares. The created fragment is stored in fragments at its position and kept as
 * currentFragment.
 */
package com.syneno.snapcial.store.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syneno.snapcial.store.fragment.BackgroundFragment
import com.syneno.snapcial.store.fragment.CollageFragment
import com.syneno.snapcial.store.fragment.FilterFragment
import com.syneno.snapcial.store.fragment.FontFragment
import com.syneno.snapcial.store.fragment.FrameFragment
import com.syneno.snapcial.store.fragment.StickerFragment
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment

class StoreViewpagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabNames: ArrayList<String>,
    private val onCallback: (Any?) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * set on an ArrayList only replaces an existing slot, so this list must already have at least
     * position + 1 entries before createFragment runs for that position.
     */
    val fragments = arrayListOf<Fragment?>()
    /**
     * This holds the fragment created most recently. ViewPager2 may create pages ahead of display,
     * so it need not be the page on screen.
     */
    private var currentFragment: Fragment? = null
    override fun getItemCount(): Int {
        return tabNames.size
    }

    override fun createFragment(position: Int): Fragment {
        currentFragment = when(tabNames[position]) {
            "Collage" -> CollageFragment()
            "Sticker" -> StickerFragment()
            "Background" -> BackgroundFragment()
            "Frame" -> FrameFragment()
            "Filter" -> FilterFragment()
            "Font" -> FontFragment()
            "Template" -> TemplateMenuFragment()
            else -> CollageFragment()
        }
        // Each fragment type names its listener property differently, so the single callback is
        // assigned through a type check on each branch.
        if (currentFragment is CollageFragment) {
            (currentFragment as CollageFragment).itemClickListener = onCallback
        } else if (currentFragment is StickerFragment) {
            (currentFragment as StickerFragment).clickListener = onCallback
        } else if (currentFragment is BackgroundFragment) {
            (currentFragment as BackgroundFragment).pageChangeListener = onCallback
        } else if (currentFragment is FrameFragment) {
            (currentFragment as FrameFragment).pageListener = onCallback
        } else if (currentFragment is FilterFragment) {
            (currentFragment as FilterFragment).itemClickListener = onCallback
        } else if (currentFragment is FontFragment) {
            (currentFragment as FontFragment).itemClickListener = onCallback
        } else if (currentFragment is TemplateMenuFragment) {
            (currentFragment as TemplateMenuFragment).onPageChanged = onCallback
        }
        fragments[position] = currentFragment
        // The when above assigns on every branch, including else, so currentFragment is non-null
        // here.
        return currentFragment!!
    }
}
