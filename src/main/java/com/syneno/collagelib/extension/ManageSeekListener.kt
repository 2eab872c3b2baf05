/*
 * Reacts to the collage screen's seek bars through one shared listener, telling them apart by view
 * id. While a bar moves, onProgressChanged applies corner radius, padding, size scale or border to
 * activity.collageView. It also shows the value in the matching label and stores it on the shape
 * layout at currentCollageIndex. On release, onStopTrackingTouch applies the background blur,
 * which is not done during dragging, and applies the border again under stricter checks. Both
 * callbacks do nothing while activity.collageView is null.
 */
package com.syneno.collagelib.extension

import android.widget.SeekBar

import com.syneno.collagelib.CollageActivity
import com.syneno.snapcial.databinding.ActivityCollageBinding


class ManageSeekListener(
    val activity: CollageActivity,
    val binding: ActivityCollageBinding
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {


        val lColV = activity.collageView
        if (lColV != null) {
            val shapeLayout = activity.shapeLayouts
            // getOrNull yields null when currentCollageIndex is outside shapeLayouts; the effect
            // is then still applied, but no value is stored.
            val itemAdditional =
                shapeLayout.getOrNull(lColV.currentCollageIndex)
            if (seekBar.id == binding.seekBar4.id) {
                lColV.applyCornerRadius(progress.toFloat(), activity.shapeLayouts)
                binding.textView17.text = progress.toString()
                if (itemAdditional != null) {
                    // Each bar stores its progress in a different field: rows, marginX, columns or
                    // marginY.
                    itemAdditional.rows = progress
                }
            } else if (seekBar.id == binding.seekBar3.id) {
                lColV.applyPadding(
                    progress.toFloat(), false,
                    activity.hasPremium,
                    activity.shapeLayouts,
                    activity.layoutItems
                )
                binding.textView16.text = progress.toString()
                if (itemAdditional != null) {
                    itemAdditional.marginX = progress
                }
            } else if (seekBar.id == binding.seekBar5.id) {
                lColV.applySizeScale(
                    lColV.sizeMatrix, progress,
                    activity.collageStyle
                )
                binding.textView18.text = progress.toString()
                if (itemAdditional != null) {
                    itemAdditional.columns = progress
                }
            } else if (seekBar.id == binding.seekBar1.id) {
                // isRatioLocked is set on every move of this bar, even when collageCount is 0 and
                // nothing else happens.
                activity.isRatioLocked = true
                if (activity.collageCount >= 1) {
                    activity.pendingIndex = progress
                    // A colorCode of 0 is left as it is; any other value is replaced with the
                    // activity's backgroundColor before the border is drawn.
                    if (activity.collageView?.colorCode != 0) {
                        activity.collageView?.colorCode = activity.backgroundColor
                    }
                    lColV.setBorder(progress.toFloat(), activity.backgroundColor)
                    binding.textView4.text = progress.toString()
                    if (itemAdditional != null) itemAdditional.marginY =
                        progress
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val corner_SorterView = activity.collageView

        if (corner_SorterView != null) {
            if (seekBar.id == binding.seekBar2.id) {
                // Progress is clamped to 0..25, so a bar released at 40 blurs with 25.
                corner_SorterView.applyBlurBackground(
                    seekBar.progress.coerceIn(0, 25),
                    activity.baseScale, activity.baseRotation, activity.collageBitmaps
                )
            } else if (seekBar.id == binding.seekBar1.id) {
                activity.pendingIndex = seekBar.progress
                if (activity.collageBitmaps != null && activity.collageBitmaps!!.isNotEmpty()) {
                    val layoutCount = activity.shapeLayouts.size
                    // A null collageView gives -1, which fails the range check below, as does any
                    // index at or beyond shapeLayouts.size.
                    val safeIndex =
                        activity.collageView?.currentCollageIndex ?: -1
                    if (safeIndex in 0..<layoutCount) {
                        if (activity.collageView?.colorCode != 0) {
                            activity.collageView?.colorCode = activity.backgroundColor
                        }
                        corner_SorterView.setBorder(
                            seekBar.progress.toFloat(),
                            activity.backgroundColor
                        )
                        // Unlike onProgressChanged, this label is written with a leading space.
                        binding.textView4.text = " " + seekBar.progress
                    }
                }
            }
        }
    }
}
