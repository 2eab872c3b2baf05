/*
 * Shows the picked images as thumbnails, each with a delete icon that hands its position to
 * deleteListener. Items are appended through addItem and bound by position from the items list.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FooterItemBinding

class ImageSelectedAdapter(val deleteListener: GallerySelectedDelete)   : RecyclerView.Adapter< ImageSelectedHolder>() {
    val items = arrayListOf<GalleryData>()
    fun addItem(data: GalleryData) {
        items.add(data)
        // Only the new last index is refreshed: adding a third item notifies position 2.
        notifyItemChanged(items.size - 1)
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ImageSelectedHolder, position: Int) {
        items[position].uri
        Glide.with(holder.itemView.context)
            .load(Uri.parse(items[position].uri))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_gallery_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override((256), (256))
                    .skipMemoryCache(true)
            )
            .into(holder.imageView)

        holder.imageViewDelete.setOnClickListener {
            // The listener gets the position captured when this row was bound.
            deleteListener.onDeleteSelected(position)
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSelectedHolder {
        val binding = FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ImageSelectedHolder(binding)
    }
}
