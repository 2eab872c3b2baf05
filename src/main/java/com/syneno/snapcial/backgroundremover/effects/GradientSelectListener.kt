/*
 * Applies a gradient picked from the list as the preview background. The empty entry drops the
 * gradient and shows processedBitmap again. Any other entry fills a new bitmap, the size of
 * processedBitmap, with a vertical gradient, stores it in gradientBitmap and puts the opacity bar
 * at full.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.adapter.GradiantColorListener


class GradientSelectListener(private val activity: BackgroundMoreOptionsActivity) : GradiantColorListener {

    override fun onGradiantColorSelected(color: GradiantColor) {
        val gradientColor: GradiantColor? = color

        // 🔹 The empty entry restores the plain background
        if (gradientColor?.thumbnail == R.drawable.empty) {
            activity.binding.previewOriginal.setImageBitmap(activity.processedBitmap)
            activity.gradientBitmap = null
            // Setting progress can fire AlphaSeekListener, which then takes its no-gradient
            // branch, because gradientBitmap was cleared first.
            activity.binding.actionBitmapSeek.progress = 100
        } else {
            try {

                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // The copy only supplies the size; a null processedBitmap makes the !! below
                // throw, which is caught and leaves the preview unchanged.
                val orderedBitmap = activity.processedBitmap
                    ?.copy(Bitmap.Config.ARGB_8888, true)

                val outputBitmap = Bitmap.createBitmap(
                    orderedBitmap!!.width,
                    orderedBitmap.height,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(outputBitmap)

                // ── Create gradient shader ──
                paint.shader = LinearGradient(
                    0f, 0f,
                    0f, orderedBitmap.height.toFloat(),
                    /* startColor = */ gradientColor!!.colors.first(),
                    /* endColor = */ gradientColor.colors.last(),
                    Shader.TileMode.CLAMP
                )

                // ── Fill a new bitmap of the same size with the gradient ──
                canvas.drawRect(
                    0f, 0f,
                    orderedBitmap.width.toFloat(),
                    orderedBitmap.height.toFloat(),
                    paint
                )

                // Stored before the bar moves, so AlphaSeekListener, fired by the progress change,
                // fades this gradient; at 255 it shows fully opaque.
                activity.gradientBitmap = outputBitmap
                activity.binding.previewOriginal.setImageBitmap(outputBitmap)
                activity.binding.actionBitmapSeek.progress = activity.maxAlpha

            } catch (e: OutOfMemoryError) {
            } catch (e: NullPointerException) {
            }
        }
    }
}
