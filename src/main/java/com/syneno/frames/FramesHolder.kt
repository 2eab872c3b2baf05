/*
 * Holds references to a frame row's views, taken once from the view binding, so onBindViewHolder
 * can set visibility, sizes and listeners without searching the view tree.
 */
package com.syneno.frames

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowRatioFramesBinding

class FramesHolder(
    binding: RowRatioFramesBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shown only at position 0 when the ratio is 5.
     */
    val resetLayout: RelativeLayout = binding.imageReset
    /**
     * The Glide target for the frame thumbnail.
     */
    val spiralIcon: AppCompatImageView = binding.rowSpiral
    val selectionLayout: RelativeLayout = binding.rowLayoutSelection
    val proBadge: LinearLayout = binding.rowPro
    val freemiumBadge: LinearLayout = binding.rowFreemium
    val downloadProgress: ProgressBar = binding.progressDownloading
    val downloadingIcon: AppCompatImageView = binding.rowDownloadingIcon
    val downloadingLayout: RelativeLayout = binding.rowDownloadingLayout
    /**
     * Sized to a square of imageWidth / ratio by the adapter.
     */
    val mainLayout: RelativeLayout = binding.rowMainLayout
    val frameImage: AppCompatImageView = binding.rowImage
    val frameCard: CardView = binding.cvFrame
}
