/*
 * Holds the preview image, the progress indicator and the row layout taken from a
 * RowViewMaterialBinding. MaterialAdapter uses them to size each cell and run its image load
 * without looking the views up again.
 */
package com.syneno.snapcial.adapter

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.syneno.snapcial.databinding.RowViewMaterialBinding

class MaterialHolder(binding: RowViewMaterialBinding) : RecyclerView.ViewHolder(binding.root) {
    val imgPreview: AppCompatImageView = binding.imgPreview
    val progressWave: CircularProgressIndicator = binding.progressWave
    val rowLayout: RelativeLayout = binding.rowLayout
}
