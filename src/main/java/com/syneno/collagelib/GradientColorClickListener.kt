package com.syneno.collagelib

import android.view.View

class GradientColorClickListener(private val activity: CollageActivity) : OnClickGradient {
    /**
     * position must be a valid index into the adapter's gradients, or the lookup throws.
     */
    override fun onGradientSelected(position: Int) {
        // Angle, colors and stops are stored on the activity even when there is no collage view to
        // draw them on.
        activity.gradientAngle = activity.colorGradientAdapter.gradients[position].angle
        activity.gradientColors =
            activity.colorGradientAdapter.gradients[position].colors.toIntArray()
        activity.matrixValues =
            activity.colorGradientAdapter.gradients[position].stops.toFloatArray()
        activity.collageView?.apply {
            CollageActivity.applyGradientBackground(
                activity,
                this,
                activity.colorGradientAdapter.gradients[position].angle,
                activity.colorGradientAdapter.gradients[position].colors.toIntArray(),
                activity.colorGradientAdapter.gradients[position].stops.toFloatArray()
            )
        }
        activity.binding?.relativeLayout13?.visibility = View.VISIBLE
    }
}
