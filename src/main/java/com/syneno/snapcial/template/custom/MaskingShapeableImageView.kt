/*
 * Draws the image into an offscreen layer, then draws the mask over the whole view with DST_IN, so
 * the image keeps its pixels only where the mask is opaque.
 */
package com.syneno.snapcial.template.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.appcompat.widget.AppCompatImageView

/** An image layer cut to the shape of the template's mask image (its alpha) at [maskPath]. */
class MaskingShapeableImageView(context: Context, maskPath: String) : AppCompatImageView(context) {

    private val mask: Bitmap? = BitmapFactory.decodeFile(maskPath)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    override fun onDraw(canvas: Canvas) {
        val m = mask
        // A mask file that failed to decode, or a view with no size yet, falls back to a plain
        // draw.
        if (m == null || width == 0 || height == 0) {
            super.onDraw(canvas)
            return
        }
        // The layer lets DST_IN cut only this view's image, not what the canvas already holds.
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        canvas.drawBitmap(m, null, Rect(0, 0, width, height), maskPaint)
        canvas.restoreToCount(save)
    }
}
