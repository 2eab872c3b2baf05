/*
 * Syncs the editor seek bars with the shape layout the collage view currently shows, then applies
 * the bar values back to that view. Bars take their values from the layout unless edit mode or the
 * ratio lock keeps the user's settings. Corner radius, padding and size scale are applied from the
 * bars, and the labels and per-axis control groups are updated to match.
 */
package com.syneno.collagelib

import android.view.View

import com.syneno.collagelib.extension.applyCornerRadius
import com.syneno.collagelib.extension.applyPadding
import com.syneno.collagelib.extension.applySizeScale

class CollageSyncLambda(private val activity: CollageActivity) {
    fun run() {
        val collageView = activity.collageView ?: return
        // Returns without touching the controls when the view's index does not point at a built
        // layout.
        val index = collageView.currentCollageIndex.takeIf { it in activity.shapeLayouts.indices }
            ?: return
        val shapeLayout = activity.shapeLayouts.getOrNull(index) ?: return
        activity.binding?.apply {
            seekBar5.progress =
                if (activity.isEditMode) seekBar5.progress else shapeLayout.columns
            seekBar4.progress =
                if (activity.isEditMode) seekBar4.progress else shapeLayout.rows
            seekBar3.progress =
                if (activity.isEditMode) seekBar3.progress else shapeLayout.marginX
            seekBar1.progress =
                if (activity.isRatioLocked) seekBar1.progress else shapeLayout.marginY
            // These calls read the bars only after they have been set above, so the view uses the
            // same numbers the labels show.
            collageView.applyCornerRadius(
                seekBar4.progress.toFloat(),
                activity.shapeLayouts
            )
            collageView.applyPadding(
                seekBar3.progress.toFloat(),
                false,
                activity.hasPremium,
                activity.shapeLayouts,
                activity.layoutItems
            )
            collageView.applySizeScale(
                collageView.sizeMatrix,
                seekBar5.progress,
                activity.collageStyle
            )
            collageView.invalidate()
            textView18.text = seekBar5.progress.toString()
            textView17.text = seekBar4.progress.toString()
            textView16.text = seekBar3.progress.toString()
            // The seekBar5 value is written back as the layout's columns, so a later sync outside
            // edit mode restores it unchanged.
            activity.shapeLayouts[index].columns = seekBar5.progress
            // The seekBar4 group is shown only for layouts with flipVertical set, and the seekBar3
            // group only with flipHorizontal.
            val visible = if (shapeLayout.flipVertical) View.VISIBLE else View.GONE
            seekBar4.visibility = visible
            imageView23.visibility = visible
            textView17.visibility = visible
            val visibleH = if (shapeLayout.flipHorizontal) View.VISIBLE else View.GONE
            seekBar3.visibility = visibleH
            imageView24.visibility = visibleH
            textView16.visibility = visibleH
        }
    }
}
