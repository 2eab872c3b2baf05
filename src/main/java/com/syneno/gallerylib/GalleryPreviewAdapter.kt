/*
 * Supplies RecyclerView rows for a gallery preview list, with each GalleryPreviewHolder wrapping a
 * view inflated from the row_preview layout.
 */
package com.syneno.gallerylib

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R

class GalleryPreviewAdapter internal constructor(
) : RecyclerView.Adapter<GalleryPreviewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryPreviewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to RecyclerView.
        return GalleryPreviewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_preview,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GalleryPreviewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }
}
