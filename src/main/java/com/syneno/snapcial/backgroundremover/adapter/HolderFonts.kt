/*
 * Holds a font row's text view and color image, taken once from the row binding so each bind
 * reuses them.
 */
package com.syneno.snapcial.backgroundremover.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.databinding.RowFontsBinding

class HolderFonts(binding:RowFontsBinding):RecyclerView.ViewHolder(binding.root){
    val text: AppCompatTextView = binding.rowFontsText
    val colorText: AppCompatImageView = binding.rowFontsColorText
}
