/*
 * Builds one ViewListFragment page for each HomeData that has at least one image. It passes the
 * item as JSON under "data" and the path under "path". validItems and thumbnails are filled in the
 * same loop, so index i of each matches page i. The page count comes from fragments, which has one
 * entry per valid item.
 */
package com.syneno.snapcial.store.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.syneno.model.HomeData
import com.syneno.snapcial.store.fragment.ViewListFragment

class ViewStorePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    data: ArrayList<HomeData>,
    private val path: String,
) : FragmentStateAdapter(fm, lifecycle) {
    private val fragments: MutableList<Fragment> = arrayListOf()
    val validItems = arrayListOf<HomeData>()
    val thumbnails = arrayListOf<String?>()
    init {
        data.forEach {
            // Items with empty imagesData get no page, thumbnail or entry at all. For example, 5
            // items with 2 of them empty give 3 pages.
            if(it.imagesData.size > 0) {
                validItems.add(it)
                thumbnails.add(it.thumbnail)
                val fragment = ViewListFragment()
                val bundle = Bundle()
                bundle.putString("data", Gson().toJson(it))
                bundle.putString("path", path)
                fragment.arguments = bundle
                fragments.add(fragment)
            }
        }
    }

    override fun getItemCount() = fragments.size

    /**
     * Builds a new fragment from validItems[position] with the same argument keys that init uses,
     * so pages depend only on the filtered list.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = ViewListFragment()
        val bundle = Bundle()
        // Gson serializes the whole HomeData, including its imagesData, into the "data" argument.
        bundle.putString("data", Gson().toJson(validItems[position]))
        bundle.putString("path", path)
        fragment.arguments = bundle
        return fragment
    }
}
