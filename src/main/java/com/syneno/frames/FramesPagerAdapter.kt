/*
 * A ViewPager2 adapter that shows one RatioWiseFramesFragment page per FramesLatest folder.
 * submitFrames creates a template fragment for each folder, carrying its id, title, JSON image
 * list, width and ratio. createFragment then builds a fresh fragment from a copy of that
 * template's bundle and swaps it into the same slot. The click listener is set as a field on every
 * fragment instead of being passed through the bundle.
 */
package com.syneno.frames

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.FramesLatestImages

class FramesPagerAdapter(
    frames: List<FramesLatest>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val frameWidth: Int,
    private val ratio: String,
    private val clickListener: Function5<@ParameterName(
        name = "image") FramesLatestImages,
            @ParameterName(
                name = "folderTitle") String, @ParameterName(
                name = "frameName") String, @ParameterName(
                name = "frameId") String,
            @ParameterName(
                name = "fromFrame") Boolean, Unit>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Index equals page position, and the page count comes from this list's size.
     */
    val fragments: ArrayList<Fragment> = ArrayList()

    var frames: List<FramesLatest> = frames

    init {
        // No notify call is made here, because the pager has not yet asked for any items.
        submitFrames(
            notifyNeeded = false,
            _list = frames
        )
        // Pages restored from saved state are not built via createFragment, so they are wired here.
        fragmentManager.fragments.filterIsInstance<RatioWiseFramesFragment>().forEach {
            it.clickListener = clickListener
        }
    }

    override fun createFragment(position: Int): Fragment = RatioWiseFramesFragment().apply {
        clickListener = this@FramesPagerAdapter.clickListener
        // Copying the bundle keeps the new fragment from sharing the template's Bundle instance.
        arguments = fragments[position].arguments?.let { Bundle(it) }
    }.also { fragments[position] = it }

    override fun getItemCount(): Int = fragments.size

    /**
     * Pages are added to fragments without clearing it, so each call increases the page count by
     * _list.size, while frames keeps only the latest list.
     */
    fun submitFrames(notifyNeeded: Boolean, _list: List<FramesLatest>) {
        this.frames = _list
        this.frames.forEach { item ->

            fragments.add(RatioWiseFramesFragment().apply {

                // The listener is held in a field, not the Bundle; restored pages get it in init.
                clickListener = this@FramesPagerAdapter.clickListener

                arguments = Bundle().apply {
                    putString("id", item.id)
                    putString("title", item.title)
                    // The image list is stored as a JSON string, because Bundle has no direct slot
                    // for these objects.
                    putString("imagesList", Gson().toJson( item.frameImages ) )
                    putInt("width", frameWidth)
                    putString("ratio", ratio)
                }

            })

        }
        // Rebinds the whole pager, since no range is calculated.
        if (notifyNeeded) notifyDataSetChanged()
    }

}
