/*
 * View holder for a crop row that keeps a direct reference to the binding's rowView.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowCropBinding

class CropHolder(binding: RowCropBinding) : RecyclerView.ViewHolder(binding.root) {
    val rowView = binding.rowView
}
