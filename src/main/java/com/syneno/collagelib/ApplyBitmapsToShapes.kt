/*
 * Gives each shape of every collage layout a bitmap from the array, in order, then redraws the
 * collage view and switches the window to immersive full-screen with a light status bar.
 */
package com.syneno.collagelib

import android.graphics.Bitmap
import android.view.View

internal fun applyBitmapsToShapes(activity: CollageActivity, bitmaps: Array<Bitmap>) {
    try {
        for (shapeLayout in activity.shapeLayouts) {
            // The index restarts at zero for each layout, so bitmap i lands on shape i in every
            // layout, not only the current one.
            var x = 0
            for (b in bitmaps) {
                try {
                    shapeLayout.shapes[x++].setBitmap(b, true)
                } catch (npe: NullPointerException) {
                    npe.printStackTrace()
                }
            }
        }
        activity.collageView?.invalidate()
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    } catch (error: OutOfMemoryError) {
        error.printStackTrace()
        Utility.collectGarbage()
    }
}
