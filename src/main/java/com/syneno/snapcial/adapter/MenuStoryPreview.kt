/*
 * Supplies RecyclerView rows from the public imageList of maps, inflating row_menu_story_preview
 * into a MenuStoryPreviewHolder for each. The list is shared: MenuStoryPreviewOnBindViewHolder2
 * reads entries from it by position and removes them.
 */
package com.syneno.snapcial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R

class MenuStoryPreview : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView counts or binds rows, because both dereference it
     * with !! and throw while it is null.
     */
    var imageList: ArrayList<Map<String, Any>>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MenuStoryPreviewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_menu_story_preview,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val vh = holder as MenuStoryPreviewHolder
        val storyList = ArrayList<Map<String, Any>>()
        storyList.addAll(imageList!!)
    }

    override fun getItemCount(): Int {
        return imageList!!.size
    }

}
