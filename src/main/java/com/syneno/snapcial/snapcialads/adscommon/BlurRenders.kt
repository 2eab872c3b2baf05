/*
 * Makes a blurred, slightly lightened copy of a bitmap at one fifth of its size, e.g. 1080x1920
 * becomes 216x384. The input is scaled down, and RenderScript's blur intrinsic is run in several
 * passes over one allocation. The result is copied back, the RenderScript objects are released,
 * and a faint white wash is painted on. Null is returned only when a NullPointerException is
 * caught.
 */
package com.syneno.snapcial.snapcialads.adscommon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.roundToInt

fun applyBlur(context: Context, bitmap: Bitmap): Bitmap? {
    try {
        // 1. Downscale the image
        val scaleFactor = 0.2f
        // Passing false scales without filtering; the blur passes that follow smooth the result
        // anyway.
        val smallBmp = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scaleFactor).roundToInt(),
            (bitmap.height * scaleFactor).roundToInt(),
            false
        )

        // 2. Create output bitmap
        val outputBitmap = Bitmap.createBitmap(smallBmp)
        val rs: RenderScript = RenderScript.create(context)
        val tmpIn: Allocation = Allocation.createFromBitmap(rs, outputBitmap)
        val theIntrinsic: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        // 4. Multi-pass blur with decreasing radius
        val radii =
            floatArrayOf(5f, 3f, 2f, 1f, 0.8f, 0.5f, 0.1f)

        // Input and output are both tmpIn, so each pass reads and writes the same allocation and
        // blurs the previous pass's result.
        theIntrinsic.setInput(tmpIn)

        for (r in radii) {
            theIntrinsic.setRadius(r)
            theIntrinsic.forEach(tmpIn)
        }

        // Copies the blurred pixels back before the allocation is destroyed.
        tmpIn.copyTo(outputBitmap)
        // Releases native RenderScript resources; nothing below uses them.
        theIntrinsic.destroy()
        tmpIn.destroy()
        rs.destroy()

        // 6. Apply a translucent white overlay on outputBitmap
        val canvas = Canvas(outputBitmap)
        // Alpha 20 of 255 gives about 8% white over the whole bitmap.
        val overlayColor: Int = Color.argb(20, 255, 255, 255)
        canvas.drawColor(overlayColor, PorterDuff.Mode.SRC_OVER)

        // 7. Draw the bitmap onto itself using DST_OVER
        val paint: Paint = Paint()
        // DST_OVER keeps existing pixels on top and shows the drawn source only where the canvas
        // is not opaque.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OVER))

        canvas.drawBitmap(outputBitmap, 0f, 0f, paint)

        return outputBitmap
    } catch (npe: NullPointerException) {
        npe.printStackTrace()
        return null
    }
}
