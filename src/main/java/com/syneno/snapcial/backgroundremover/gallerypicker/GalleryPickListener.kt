/*
 * Callbacks through which the gallery adapter reports picks and long presses.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.graphics.PointF
import android.view.View

interface GalleryPickListener {
    fun onItemClick(data: GalleryData, view: View)

    fun onItemLongPress(data: GalleryData, sourceRect: PointF)

    fun onPickFinished()
}
