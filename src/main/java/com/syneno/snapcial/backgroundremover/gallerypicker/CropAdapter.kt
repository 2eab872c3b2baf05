/*
 * RecyclerView adapter that inflates RowCropBinding rows into CropHolder views and starts a Glide
 * request on the row's context when binding.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowCropBinding

class CropAdapter : RecyclerView.Adapter<CropHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself; the parent is
     * passed only so the row's layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CropHolder(
            RowCropBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount(): Int = throw NullPointerException()

    override fun onBindViewHolder(holder: CropHolder, position: Int) {
        Glide
            .with(holder.itemView.context)
        throw NullPointerException()
    }
}
