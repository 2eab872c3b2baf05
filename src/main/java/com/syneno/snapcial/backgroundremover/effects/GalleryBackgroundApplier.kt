/*
 * Decodes the image held in the gallery reference and sets it as the collage's back background,
 * sampled to a size worked out from the screen width. It then clears the activity's pending bitmap
 * and schedules a redraw.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.util.DisplayMetrics
import com.syneno.collagelib.Utility
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.decodeSampledBitmap
import kotlin.jvm.internal.Ref

class GalleryBackgroundApplier(
    private val activity: BackgroundEffectEditorActivity,
    private val galleryDataRef: Ref.ObjectRef<Any?>
) {

    fun applyBackground() {

        // With no collage view nothing is decoded, but the pending bitmap is still cleared and a
        // redraw is still requested.
        activity.collageView?.let { collage ->

            val data = galleryDataRef.element as GalleryData

            val uri = data.uri
            val encodedData = data.imageIdList
            val orientation = data.orientationList


            val width =
                DisplayMetrics().also {
                    activity.windowManager.defaultDisplay.getMetrics(it)
                }
            // The screen width in pixels and the value 3 go to Utility.calculateMaxCellCount, and
            // its result becomes the target size for sampling the image.
            val targetSize = Utility.calculateMaxCellCount(width.widthPixels.toFloat(), 3)

            val newBitmap = activity.decodeSampledBitmap(
                uri,
                orientation,
                targetSize,
                false
            )

            collage.backgroundBack = newBitmap
        }

        activity.pendingBitmap = null

        activity.collageView?.postInvalidateOnAnimation()
    }
}
