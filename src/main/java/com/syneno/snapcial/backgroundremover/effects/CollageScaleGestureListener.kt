/*
 * Handles pinch gestures in the effect editor by resizing the selected shape of the current
 * collage layout and then redrawing the collage view. All state it reads and changes lives on the
 * activity's currentCollageView.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.ScaleGestureDetector

class CollageScaleGestureListener(
    private val activity: BackgroundEffectEditorActivity,
    collageView: BackgroundEffectEditorActivity.CollageView
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * It acts only when shapeIndex is 0 or more. The raw factor is clamped to 0.1..5.0, so for
     * example 7.2 becomes 5.0. It always returns true, so the detector treats each event as
     * handled and measures the next factor from this one.
     */
    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
        if (activity.currentCollageView!!.shapeIndex >= 0) {
            activity.currentCollageView?.mScaleFactor = scaleGestureDetector.scaleFactor
            scaleGestureDetector.isInProgress

            activity.currentCollageView?.mScaleFactor = Math.max(
                0.1f,
                Math.min(
                    activity.currentCollageView!!.mScaleFactor!!,
                    5.0f
                )
            )

            activity.currentCollageView?.scaleShape = activity.currentCollageView!!.shapeLayoutList!![activity.currentCollageView!!.currentCollageIndex!!].shapes[activity.currentCollageView!!.shapeIndex]
            activity.currentCollageView?.pts =
                activity.currentCollageView!!.shapeLayoutList!![activity.currentCollageView!!.currentCollageIndex!!].shapes[activity.currentCollageView!!.shapeIndex].getCenterPoints()
            activity.currentCollageView?.scaleShape?.getScale()

            // scaleBy multiplies the shape by this event's factor, so successive events compound
            // into the pinch's total ratio.
            activity.currentCollageView?.scaleShape?.scaleBy(
                activity.currentCollageView?.mScaleFactor!!,
                activity.currentCollageView?.mScaleFactor!!
            )
            val points = activity.currentCollageView?.scaleShape?.pointBuffer?.clone()
            activity.currentCollageView?.sizeMatrix?.mapPoints(
                points,
                points
            )
            // invalidate redraws the view with the resized shape, and requestLayout asks for a new
            // layout pass.
            activity.currentCollageView?.invalidate()
            activity.currentCollageView?.requestLayout()
            return true
        }
        return true
    }
}
