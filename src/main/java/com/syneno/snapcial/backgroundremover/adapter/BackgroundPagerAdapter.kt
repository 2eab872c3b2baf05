/*
 * Supplies ViewPager2 pages for background categories: a category with id "-1" gets a color tab,
 * and every other category gets a spiral data page. Pages are prebuilt into fragments in init and
 * appendCategories, and their argument bundles serve as templates. createFragment copies a
 * template's arguments into a fresh instance and swaps that instance into the list, so the page
 * count always equals fragments.size.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syneno.db.rooms.CategoryTable
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.backgroundremover.effects.TabColorFragment

import androidx.fragment.app.FragmentManager

class BackgroundPagerAdapter(private val fromSource: Boolean, private val categoryId: String,private val assertId: String,val categories: java.util.ArrayList<CategoryTable>, fragmentManager: FragmentManager, lifecycle: Lifecycle, private val spiralListener: SpiralListener,private val colorBackgroundListener: ColorBackgroundListener) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments: ArrayList<Fragment> = arrayListOf()

    init {
        // downloadedIds is emptied every time an adapter is constructed.
        if (downloadedIds.isNotEmpty()) {
            downloadedIds.clear()
        }

        categories.forEach{ category ->
            if (category.id=="-1"){
                val temp= TabColorFragment()
                val bundle=Bundle()
                // compareTo(false) turns the flag into an Int: 1 when fromSource is true, 0 when
                // it is false.
                bundle.putInt("WhereFrom",fromSource.compareTo(false))
                temp.arguments=bundle
                temp.colorListener=colorBackgroundListener
                fragments.add(temp)
            }
            else{
                val temp= SpiralDataFragment()
                temp.listener=spiralListener
                val bundle=Bundle()
                bundle.putInt("type",category.categoryType)
                bundle.putString("id",category.id)
                bundle.putInt("WhereFrom",fromSource.compareTo(false))
                // Only the page whose id equals categoryId receives assertId.
                if (categoryId==category.id){
                    bundle.putString("assertId", assertId)
                }
                temp.arguments=bundle
                fragments.add(temp)
            }

        }
    }

    override fun createFragment(position: Int): Fragment {
        // A new instance with the arguments of the one built in init or appendCategories, so
        // positions follow the order of categories.
        val fragment = if (fragments[position] is TabColorFragment) TabColorFragment().apply { colorListener = colorBackgroundListener }
        else SpiralDataFragment().apply { listener = spiralListener }
        // Copying the bundle keeps later edits to one instance's arguments from reaching the other
        // instance.
        fragment.arguments = fragments[position].arguments?.let { Bundle(it) }
        fragments[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    // Adds a page for each newly added category
    fun appendCategories(arrayListTemp: ArrayList<CategoryTable>) {
        for (category in arrayListTemp){
            val fragmentTemp=SpiralDataFragment()
            fragmentTemp.listener=spiralListener
            val bundle=Bundle()
            // Appended pages carry only "id"; the "type" and "WhereFrom" entries that init sets
            // are absent here.
            bundle.putString("id",category.id)
            fragmentTemp.arguments=bundle
            fragments.add(fragmentTemp)
        }
        categories.addAll(arrayListTemp)
        // notifyDataSetChanged makes the pager re-query getItemCount and rebind its pages.
        notifyDataSetChanged()

    }
}
