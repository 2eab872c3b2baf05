/*
 * Applies a gradient picked from the adapter's list: its angle, colors and stops are saved on the
 * activity and then painted onto the collage view.
 */
package com.syneno.collagelib

import com.syneno.collagelib.extension.applyGradientBackground
import android.view.View

class GradientColorClickListener(private val activity: CollageActivity) : OnClickGradient {
    override fun onGradientSelected(position: Int) {
        // position indexes the adapter's items directly, so an out-of-range value throws;
        // relativeLayout13 is shown even when there is no collage view.
        activity.gradientAngle = activity.colorGradientAdapter.items[position].angle.toDouble()
        activity.gradientColors =
            activity.colorGradientAdapter.items[position].colors.toIntArray()
        activity.matrixValues =
            activity.colorGradientAdapter.items[position].stops.toFloatArray()
        activity.collageView?.apply {
            applyGradientBackground(
                this,
                activity.colorGradientAdapter.items[position].angle.toDouble(),
                activity.colorGradientAdapter.items[position].colors.toIntArray(),
                activity.colorGradientAdapter.items[position].stops.toFloatArray()
            )
        }
        activity.binding?.relativeLayout13?.visibility = View.VISIBLE
    }
}
