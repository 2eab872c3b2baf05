/*
 * Makes mutable ARGB_8888 copies of the shape bitmaps of the current collage layout, one per
 * collageBitmaps entry, or returns null on a missing index or low memory.
 */
package com.syneno.collagelib

import android.graphics.Bitmap

internal fun copyShapeBitmaps(activity: CollageActivity): Array<Bitmap>? {
    val bitmaps: Array<Bitmap?>
    try {
        bitmaps = arrayOfNulls(activity.collageBitmaps?.size ?: 0)
        for (x in bitmaps.indices) {
            bitmaps[x] = activity.shapeLayouts[activity.collageView?.currentCollageIndex ?: 0]
                .shapes[x].bitmap
        }
    } catch (iob: IndexOutOfBoundsException) {
        return null
    } catch (out_of_memory: OutOfMemoryError) {
        Utility.collectGarbage()
        return null
    }
    val list = ArrayList<Bitmap>()
    for (bitmap in bitmaps) {
        val b = try {
            bitmap?.copy(Bitmap.Config.ARGB_8888, true)
        } catch (ex: Exception) {
            null
        }
        // Shapes with no bitmap and failed copies are dropped, so the result can be shorter than
        // collageBitmaps.
        if (b != null) {
            list.add(b)
        }
    }
    return list.toTypedArray()
}
