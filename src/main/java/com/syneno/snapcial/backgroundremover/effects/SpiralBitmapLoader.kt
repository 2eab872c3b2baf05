/*
 * Sets aspectRatio from the overlay bitmap's size, falling back to display measurements for
 * whichever dimension is missing. It then renders the collage into resultBitmap. On the main
 * thread it wires the overlay's touch handling, adds the collage to effectPanel, refreshes its
 * image and hides the loading view. The loading dialog is dismissed on each path: no collage, a
 * null render, or success.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.syneno.snapcial.databinding.ActivitySpiralEffectsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("SuspiciousIndentation")
/** "w:h" reduced by the greatest common divisor, e.g. 1080 x 1920 gives "9:16". */
private fun computeAspectRatio(width: Int, height: Int): String {
    var a = width
    var b = height
    // On the first pass a smaller width swaps the pair, since a % b is a when a < b.
    while (b != 0) {
        val t = a % b
        a = b
        b = t
    }
    // a ends at 0 only when both inputs are 0; width 0 with height 5 gives divisor 5 and "0:1".
    return if (a == 0) "1:1" else "${width / a}:${height / a}"
}

suspend fun SpiralEffectEditorActivity.loadSpiralBitmap(binding: ActivitySpiralEffectsBinding) {
    // Width and height fall back independently: without an overlay bitmap, the height is the
    // longer real-screen side, not the display height.
    val wt = overlayBitmap?.width ?: DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }.widthPixels

    val ht = overlayBitmap?.height ?: Point().let {
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it)
        if (it.y > it.x) {
            it.y
        } else
            it.x
    }

    aspectRatio = computeAspectRatio(wt, ht)

    if (collageView == null) {
        dismissLoadingDialog()

    } else {
        val bitmap: Bitmap? = collageView?.renderCollage(
            DisplayMetrics().apply { windowManager.defaultDisplay.getMetrics(this) }.widthPixels,
            Point().let {
                (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
                    it
                )
                if (it.y > it.x) {
                    it.y
                } else
                    it.x
            },
            true
        )
        if (bitmap == null) {
            dismissLoadingDialog()
        } else {
            resultBitmap = bitmap
            // View changes must happen on the main thread, so only this part is switched there;
            // the render above runs on the caller's dispatcher.
            withContext(Dispatchers.Main) {

                var t0 = System.currentTimeMillis()
                // t0 is reset on each ACTION_DOWN, so an ACTION_UP within 800 ms of the touch
                // start activates the overlay.
                binding.overlayView.setOnTouchListener { view, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) t0 = System.currentTimeMillis()
                    // A quick tap activates the overlay; other touches go to the collage view
                    if (System.currentTimeMillis() - t0 < 800 &&
                        event.actionMasked == MotionEvent.ACTION_UP &&
                        isStickerOnTop.not()
                    ) {
                        // Returning true consumes the up event, so the collage view does not also
                        // receive it.
                        collageView?.activateOverlay()
                        true
                    } else {
                        // With no collage, the touch reports unhandled.
                        collageView != null && collageView!!.onTouchEvent(event)
                    }
                }

                collageView?.let {
                    binding.effectPanel.addView(it)
                }
                updateCollageImage()

                binding.loadingView.visibility = View.GONE

                dismissLoadingDialog()
            }
        }
    }
}
