/*
 * Redraws the preview at the opacity chosen on a seek bar. With a gradient picked, the gradient is
 * drawn faded into a new bitmap that is only displayed. Otherwise originalBitmap is drawn faded,
 * and the result also becomes processedBitmap, which the gradient picker and the save step read.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.SeekBar

class AlphaSeekListener(private val activity: BackgroundMoreOptionsActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The faded gradient is shown but not stored, so saveImageTask applies the seek bar's
        // alpha to gradientBitmap itself.
        if (activity.gradientBitmap != null) {
            try {

                val orderedBitmap =
                    activity.gradientBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                val bitmap = Bitmap.createBitmap(orderedBitmap.width, orderedBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint()
                // Paint alpha runs from 0 to 255, so progress 128 draws at about half opacity
                // (128/255).
                paint.alpha = progress
                canvas.drawBitmap(activity.gradientBitmap!!, 0f, 0f, paint)
                activity.binding.previewOriginal.setImageBitmap(bitmap)
            } catch (e: NullPointerException) {
            }

        } else {

            if (activity.originalBitmap != null) {


                val scaledOverlay = Bitmap.createBitmap(activity.originalBitmap!!)

                val orderedBitmap =
                    scaledOverlay.copy(Bitmap.Config.ARGB_8888, true)

                // The faded image goes into a new bitmap, so originalBitmap keeps full opacity and
                // each move of the bar starts from it.
                val outputBitmap = Bitmap.createBitmap(
                    orderedBitmap.width,
                    orderedBitmap.height,
                    orderedBitmap.config ?: Bitmap.Config.ARGB_8888
                )

                if (activity.originalBitmap != null) {
                    val output = Canvas(outputBitmap)
                    val paint = Paint()
                    paint.alpha = progress
                    output.drawBitmap(orderedBitmap, 0f, 0f, paint)
                    activity.binding.previewOriginal.setImageBitmap(outputBitmap)
                    // Storing the result lets the empty gradient entry restore it and lets
                    // saveImageTask use it as the background.
                    activity.processedBitmap = outputBitmap
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
