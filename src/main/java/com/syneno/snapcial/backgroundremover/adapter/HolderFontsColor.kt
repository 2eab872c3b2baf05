/*
 * Holds a color row's views (the selection layout, the swatch image and the selected icon), taken
 * once from the binding for reuse on each bind.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.databinding.RowFontsColorBinding

class HolderFontsColor(binding: RowFontsColorBinding):RecyclerView.ViewHolder(binding.root) {
    val selectionLayout: RelativeLayout = binding.rowFontsSelection
    val colorImage: AppCompatImageView = binding.rowFontsColor
    val selectedIcon: ImageView = binding.ivSelected
}
