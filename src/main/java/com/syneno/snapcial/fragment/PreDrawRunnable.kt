/*
 * Moves the floating copy of a picked image onto its new row in the selected strip, once that row
 * has been laid out. If the holder is no longer at finalPos, or the target has no size yet, it
 * rolls the pick back. The rollback removes the copy, shows the source item, drops the GalleryData
 * from the fragment's list and adapter, and refreshes the selection UI. Otherwise it animates the
 * copy to the target's place and size, and HandleItemMoveAnimationListener finishes the move.
 */
package com.syneno.snapcial.fragment

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

class PreDrawRunnable(
    private val animatedImage: View,
    private val holder: RecyclerView.ViewHolder,
    private val finalPos: Int,
    private val overlayLayout: FrameLayout,
    private val migratedView: ImageView,
    private val originalItemView: View,
    private val fragment: HomePhotoSelectionFragment,
    private val galleryData: GalleryData,
    private val targetRecyclerView: View,
    private val rect0: IntArray,
    private val width: Int,
    private val height: Int,
    private val recyclerView: RecyclerView
) : Runnable {

    override fun run() {
        // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is unbound, which also
        // fails this check.
        val currentPos = holder.adapterPosition

        if (currentPos != finalPos) {

            overlayLayout.removeView(migratedView)
            originalItemView.setVisibility(View.VISIBLE)

            val idx = fragment.selectedImages.indexOf(galleryData)

            if (idx != -1) {
                fragment.selectedImages.removeAt(idx)
                fragment.imageSelectedAdapter.notifyItemRemoved(idx)
            }

            fragment.updateSelectionUi()
            return
        }

        val rect1 = IntArray(2)
        targetRecyclerView.getLocationInWindow(rect1)

        val parentW = targetRecyclerView.width.toFloat()
        val parentH = targetRecyclerView.height.toFloat()

        // Target not laid out yet
        if (parentW <= 0f || parentH <= 0f) {
            overlayLayout.removeView(migratedView)
            originalItemView.setVisibility(View.VISIBLE)

            fragment.selectedImages.remove(galleryData)
            fragment.imageSelectedAdapter.notifyItemRemoved(finalPos)

            fragment.updateSelectionUi()
            return
        }

        // The offset in window pixels between the copy's start, rect0, and the target. For
        // example, rect0 (40, 900) and rect1 (200, 1500) give 160 and 600. These values become the
        // copy's x and y.
        val deltaX = rect1[0] - rect0[0]
        val deltaY = rect1[1] - rect0[1]

        // The scale that makes the copy match the target. A copy 300 pixels wide moving to a
        // target 150 pixels wide gives 0.5.
        val scaleX = parentW / width
        val scaleY = parentH / height

        migratedView.animate()
            .x(deltaX * 1f)
            .y(deltaY * 1f)
            .scaleX(scaleX)
            .scaleY(scaleY)
            .alpha(0.8f)
            .setDuration(400L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(
                HandleItemMoveAnimationListener(
                    overlayLayout,
                    migratedView,
                    recyclerView,
                    finalPos,
                    fragment,
                    originalItemView,
                    galleryData
                )
            )
            .start()
    }
}
