/*
 * Sets the editor's default background once the shared gradient list is available. It polls
 * tempList through the given Handler. When entries exist, it installs the overlay and mask
 * bitmaps, then paints the list's third entry as a gradient, using the same geometry as
 * ColorGradientListener.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.util.tempList
import kotlin.math.cos
import kotlin.math.sin

class GradientRunnable(private val activity: DripEffectEditorActivity,
    private val handler: Handler
): Runnable {
    override fun run() {
        if (tempList.isNotEmpty()) {
            activity.collageView?.backgroundOverlay = BitmapFactory.decodeResource(activity.resources, R.drawable.overlay_33)
            activity.collageView?.backgroundMasking = BitmapFactory.decodeResource(activity.resources, R.drawable.mask_33)
            // Both bitmaps are assigned before this call, so the update sees the new overlay and
            // mask together.
            activity.collageView?.updateBackgroundOverlay()

            // This requires at least three entries with the third a GradiantColor; otherwise
            // indexing or the cast throws.
            val gradiantColor: GradiantColor = tempList[2] as GradiantColor

            activity.collageView?.backgroundMode = 0
            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            val radian = Math.toRadians(gradiantColor.angle.toDouble())

            // The end point is the view height projected along the angle, and the start is (width,
            // 0). At 0° on a 1000×1500 view the gradient runs from (1000, 0) to (1500, 0).
            val x = (activity.collageView?.height?.toDouble()!!) * cos(radian)
            val y = (activity.collageView?.height?.toDouble()!!) * sin(radian)

            val gradient = LinearGradient(
                activity.collageView?.width?.toFloat()!!,
                0f,
                x.toFloat(),
                y.toFloat(),
                gradiantColor.colors.toIntArray(),
                gradiantColor.stops.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            // Unlike ColorGradientListener, no xfermode is set on this paint before the shader is
            // attached.
            activity.collageView?.backgroundPaint?.shader = gradient
            activity.collageView?.postInvalidateOnAnimation()
        } else {
            // Gradient list not loaded yet; retry shortly
            handler.postDelayed(this, 250)
        }
    }
}
