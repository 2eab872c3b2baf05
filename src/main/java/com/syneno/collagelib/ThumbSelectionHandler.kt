/*
 * Handles a tap on a collage thumbnail. It leaves edit mode, stores the thumb and its premium and
 * free flags on the activity, downloads or applies the collage locally, and scrolls to the tapped
 * position; a null thumb is ignored.
 */
package com.syneno.collagelib

import android.graphics.PointF
import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.collagelib.extension.computeViewScale
import pelroro.CollageCallback4

internal class ThumbSelectionHandler(
    private val activity: CollageActivity
) : Function3<Int, CollageThumb?, Boolean, Unit> {

    override fun invoke(position: Int, thumb: CollageThumb?, download: Boolean) {
        if (thumb != null) {
            activity.isEditMode = false

            // Update metadata di activity
            activity.collageThumb = thumb
            activity.premium = thumb.premium
            activity.free = thumb.free

            if (download) {
                // Hitung skala menggunakan extension function
                val scale = activity.collageView?.computeViewScale(activity.baseScale, activity.baseRotation)
                    ?: PointF(1f, 1f)

                // The requested size is the view scale times collageStyle, truncated: scale (1.5,
                // 2) with collageStyle 100 asks for 150 by 200, and without a collage view the
                // scale is 1.
                activity.viewModel?.downloadCollage(
                    thumb.idOnline,
                    (scale.x * activity.collageStyle).toInt(),
                    (scale.y * activity.collageStyle).toInt()
                )
            } else {
                // Terapkan thumb secara lokal
                activity.applyCollageThumb(thumb, CollageCallback4(activity, 1))
            }

            // Scroll ke posisi yang dipilih
            activity.binding?.recyclerView9?.scrollToPosition(position)
        }
    }
}
