/*
 * Pinch handler that scales the selected shape of the current collage layout and updates the lock
 * label. It reads both indices from the collage view and stores the clamped factor and the shape
 * there. It then either calls scaleBy or post-scales the shape matrix about its bounds centre,
 * then redraws. Centered shapes are left unscaled and only switch the label to unlock.
 */
package com.syneno.collagelib

import android.view.ScaleGestureDetector
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowFilterImgBinding

class ScaleListener(
    private val view: CollageActivity.CollageView,
    private val filterBinding: RowFilterImgBinding?,
    private val layoutList: ArrayList<ShapeLayout>,
    private val useLegacyScale: Boolean
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Safe start: memastikan index tidak negatif
        if (view.shapeIndex < 0) return true

        // A missing layout or shape ends this step quietly; returning true still consumes the
        // event.
        val layout = layoutList.getOrNull(view.currentCollageIndex) ?: return true
        val shape = layout.shapes.getOrNull(view.shapeIndex) ?: return true

        if (!shape.centered) {
            view.mScaleFactor = detector.scaleFactor
            // The factor is per gesture event, so the clamp limits each step rather than total
            // size; a 0.8 step becomes 0.95.
            view.mScaleFactor = view.mScaleFactor.coerceIn(0.95f, 1.5f)

            view.scaleShape = shape

            if (useLegacyScale) {
                view.scaleShape?.scaleBy(view.mScaleFactor, view.mScaleFactor)
            } else {
                view.scaleShape?.apply {
                    val fx = view.mScaleFactor
                    val fy = view.mScaleFactor

                    fitted = true
                    val cx = bounds.centerX()
                    val cy = bounds.centerY()

                    matrix.postScale(fx, fy, cx, cy)
                    clampScale()
                }
            }

            view.postInvalidateOnAnimation()
            view.requestLayout()

            // Logika UI untuk Lock/Unlock
            filterBinding?.tvLock?.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_lock_collage, 0, 0)
                text = view.context.resources.getString(R.string.lock)
            }
        } else {
            filterBinding?.tvLock?.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_unlock_collage, 0, 0)
                text = view.context.resources.getString(R.string.unlock)
            }
        }
        return true
    }
}
