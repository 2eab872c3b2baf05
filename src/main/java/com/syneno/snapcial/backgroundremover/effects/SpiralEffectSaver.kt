/*
 * Saves the spiral editor's result bitmap to the gallery, optionally re-rendering it first from
 * the collage view at the screen width and the longer real screen side. The old bitmap is recycled
 * before it is replaced, and only a bitmap that has not been recycled is saved.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.syneno.saveBitmapToGallery

class SpiralEffectSaver(
    private val activity: SpiralEffectEditorActivity,
    private val resetBitmap: Boolean
) {

    suspend fun save() = kotlin.run {
        if (resetBitmap) {
            activity.resultBitmap?.recycle()
            // If renderCollage returns null or the collage view is absent, resultBitmap becomes
            // null and nothing is saved.
            activity.resultBitmap = activity.collageView?.renderCollage(
                width = DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }.widthPixels,
                // Longer side of the real screen size
                height = Point().also {
                    (activity.getSystemService("window") as WindowManager).defaultDisplay.getRealSize(it)
                }.let { if (it.y > it.x) it.y else it.x },
                isForFrame = false
            )
        }
        activity.resultBitmap?.takeIf { !it.isRecycled }?.let {
            // A missing category gives the text "null", so the prefix becomes spiral_null.
            val id = activity.categoryData?.id ?: "null"
            val prefix = "spiral_$id"
            saveBitmapToGallery(activity, it, prefix, activity.collageView?.backgroundMode == -1)
        }
    }

}
