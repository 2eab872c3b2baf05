/*
 * Finishes the fly-in of a picked gallery image into the selected-images strip, as the listener on
 * the animator that PreDrawRunnable starts. On a normal end it removes the floating copy from the
 * overlay, shows the real row at targetPosition, hides the fragment's animation overlay and, in
 * collage mode, asks for a preview. On cancel it undoes the pick: the source item shows again, and
 * the GalleryData is taken back out of selectedImages and the adapter. The cancelled flag matters
 * because an Android Animator also calls onAnimationEnd after onAnimationCancel.
 */
package com.syneno.snapcial.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection

class HandleItemMoveAnimationListener(
    val overlayLayout: FrameLayout,
    val animatedImage: ImageView,
    val recyclerView: RecyclerView,
    val targetPosition: Int,
    val fragment: HomePhotoSelectionFragment,
    val originalItemView: View,
    val galleryData: GalleryData
) : AnimatorListenerAdapter() {

    /**
     * Set only by onAnimationCancel. It makes the end callback that follows a cancel return before
     * doing any end-of-move work.
     */
    private var cancelled = false

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return
        try {
            overlayLayout.removeView(animatedImage)

            // The row is shown in both branches, so a failed removeView still leaves the moved
            // item visible. findViewHolderForAdapterPosition returns null when that row is not
            // bound, and then no visibility changes.
            recyclerView
                .findViewHolderForAdapterPosition(targetPosition)
                ?.itemView
                ?.visibility = View.VISIBLE

        } catch (e: Exception) {
            recyclerView
                .findViewHolderForAdapterPosition(targetPosition)
                ?.itemView
                ?.visibility = View.VISIBLE
        }

        fragment.binding?.let {
            it.animationOverlay.visibility = View.GONE
        }

        // Only collage asks for a preview. ensureCollagePreview does nothing when the activity
        // already holds one.
        if (selection == ImageSelection.COLLAGE) {
            fragment.ensureCollagePreview()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        try {
            overlayLayout.removeView(animatedImage)
        } catch (e: Exception) {
        }
        originalItemView.visibility = View.VISIBLE
        // Looks the item up by equality. A result of -1 means it is not in the list, and then
        // neither the list nor the adapter is touched.
        val migratedIndex = fragment.selectedImages.indexOf(galleryData)
        if (migratedIndex != -1) {
            fragment.selectedImages.removeAt(migratedIndex)
            fragment.imageSelectedAdapter.notifyItemRemoved(migratedIndex)
        }
        fragment.binding?.let { it.animationOverlay.visibility = View.GONE }
        // Recomputes resumeFlag, the delete button and the title from the shorter list.
        fragment.updateSelectionUi()
    }
}
