/*
 * Handles pinch gestures on the collage, but only while a shape is selected (shapeIndex >= 0). The
 * detector's per-event factor is clamped and stored in mScaleFactor. The selected shape from the
 * current layout is then stored as scaleShape with its centre points in pts, scaled, and redrawn.
 * Returning true tells the detector the factor was consumed, so the next factor is measured from
 * this event.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.ScaleGestureDetector

class CollageScaleListener(val activity: SpiralEffectEditorActivity, collageView: SpiralEffectEditorActivity.CollageView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (activity.collageView!!.shapeIndex >= 0) {
            activity.collageView?.mScaleFactor = detector.getScaleFactor()
            detector.isInProgress()
            // The clamp keeps the factor in 0.1..5.0: a typical per-event 1.03 passes unchanged,
            // while 7.0 would become 5.0.
            activity.collageView?.let { it.mScaleFactor = Math.max(0.1f, Math.min(it.mScaleFactor!!, 5.0f)) }
            activity.collageView
                ?.let {
                    it.scaleShape =
                        it.shapeLayoutList!!.get(it.currentCollageIndex!!).shapes[it.shapeIndex!!]
                }
            activity.collageView?.let { it.pts = it.shapeLayoutList!!.get(it.currentCollageIndex!!).shapes[it.shapeIndex!!].getCenterPoints() }
            activity.collageView?.scaleShape?.getScale()
            activity.collageView?.let {
                // The same factor is passed for both axes.
                it.scaleShape?.scaleBy(
                    it.mScaleFactor!!,
                    it.mScaleFactor!!
                )
            }
            var overlayPoints: FloatArray? = null
            activity.collageView?.scaleShape?.let { overlayPoints = it.pointBuffer?.clone() }
            activity.collageView?.let {
                if (it.sizeMatrix != null && overlayPoints != null) {
                    it.sizeMatrix!!.mapPoints(overlayPoints, overlayPoints)
                }
            }
            activity.collageView?.invalidate()
            // invalidate alone only redraws; requestLayout also asks for the view to be measured
            // and laid out again.
            activity.collageView?.requestLayout()
        }
        return true
    }
}
