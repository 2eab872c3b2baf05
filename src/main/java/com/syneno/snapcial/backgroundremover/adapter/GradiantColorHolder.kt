/*
 * Keeps three views from a color row: tint shows a preset thumbnail, selection is the frame that
 * the adapter resizes, and rightIcon marks the selected row.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowColorBinding

class GradiantColorHolder(  binding: RowColorBinding):RecyclerView.ViewHolder(binding.root) {
    val tint: AppCompatImageView = binding.rowColorTint
   val selection: RelativeLayout = binding.rowSelection
   val rightIcon: AppCompatImageView = binding.ivRight
}
