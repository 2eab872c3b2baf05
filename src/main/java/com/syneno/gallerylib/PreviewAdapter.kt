/*
 * Pager adapter that creates a FragmentPreview for each imgList entry and passes it the entry's
 * URI with isVideo false. getItem records each created fragment by position, and destroyItem drops
 * it.
 */
package com.syneno.gallerylib

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Builds one preview page per entry of imgList.
 */
class PreviewAdapter(fm: FragmentManager, val imgList: ArrayList<Gallery>) :
    FragmentStatePagerAdapter(fm) {

    /**
     * Holds only pages that getItem created and destroyItem has not yet removed.
     */
    private val fragmentsByPosition = HashMap<Int, Fragment>()

    override fun getItem(position: Int): Fragment {
        return Bundle().let {
            it.putString("uri", imgList[position].uri)
            it.putBoolean("isVideo", false)
            FragmentPreview().apply {
                this.arguments = it
            }
        }
            .apply {
                // The labeled this is needed because inside apply a plain this is the fragment.
                this@PreviewAdapter.fragmentsByPosition[position] = this
            }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        fragmentsByPosition.remove(position)
    }

    override fun getCount(): Int {
        // The page count follows imgList, so the pager sees list changes after
        // notifyDataSetChanged.
        return imgList.size
    }

    /**
     * Every page is recreated on notifyDataSetChanged, so changes to imgList show up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
