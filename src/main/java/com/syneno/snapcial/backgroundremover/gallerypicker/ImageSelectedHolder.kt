/*
 * Keeps the thumbnail and delete icon views of one FooterItemBinding row so ImageSelectedAdapter
 * binds them without further lookups.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.FooterItemBinding

class ImageSelectedHolder(binding: FooterItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val imageView: ImageView = binding.imageView
    val imageViewDelete: ImageView = binding.imageViewDelete


}
