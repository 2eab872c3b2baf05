/*
 * Keeps the tint image and selection frame of a color-circle row so ColorAdapter's bind can
 * restyle them directly.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.databinding.RowColorCircleBinding

class ColorHolder(binding: RowColorCircleBinding) : RecyclerView.ViewHolder(binding.root) {

    val tintView: AppCompatImageView = binding.rowColorTint
    val selectionView: RelativeLayout = binding.rowSelection
}
