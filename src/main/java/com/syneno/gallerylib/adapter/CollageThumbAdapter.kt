/*
 * Keeps an in-memory list of CollageThumb items and shows each one as an image row loaded with
 * Glide. Tapping a row passes its item to the onItemClick callback given to the constructor. The
 * list changes only through truncateFrom and setThumbAt, and each change is followed by the
 * matching RecyclerView notify call so the shown rows stay in step with thumbs.
 */
package com.syneno.gallerylib.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syneno.requestOptions
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowCollageThumbBinding

class CollageThumbAdapter(private val onItemClick: (CollageThumb) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val thumbs = ArrayList<CollageThumb>()

    /**
     * Drops every item from index onward. With five items and index 2, positions 2 to 4 are
     * cleared and three removals are reported. An index at or past the size does nothing.
     */
    fun truncateFrom(index: Int) {
        if (thumbs.size > index) {
            val size = thumbs.size
            thumbs.subList(index, size).clear()
            notifyItemRangeRemoved(index, size - index)
        }
    }

    /**
     * Replaces the item at index, or appends it at the end when index is outside the list. With
     * two items, setThumbAt(5, t) puts t at position 2, not 5.
     */
    fun setThumbAt(index: Int, thumb: CollageThumb) {
        try {
            thumbs[index] = thumb
        } catch (e: IndexOutOfBoundsException) {
            thumbs.add(thumb)
            notifyItemInserted(thumbs.size - 1)
            return
        }
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val thumbHolder = holder as CollageThumbHolder
        val binding = thumbHolder.binding
        Glide.with(binding.rowCollageThumb).applyDefaultRequestOptions(requestOptions()).load(thumbs[position].thumb)
            .into(binding.rowCollageThumb)
        binding.rowCollageThumb.setOnClickListener { onItemClick.invoke(thumbs[position]) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = (LayoutInflater.from(parent.context).inflate(R.layout.row_collage_thumb, parent, false))
        val binding = RowCollageThumbBinding.bind(view)
        return CollageThumbHolder(binding)
    }

    override fun getItemCount(): Int {
        return thumbs.size
    }

}
