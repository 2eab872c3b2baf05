/*
 * Applies the user's colour or gradient choice as the collage background by replacing the
 * CollageView's backgroundPaint and requesting a redraw. A solid colour, or the empty gradient
 * entry, becomes an opaque paint with SRC transfer mode. Any other gradient becomes a
 * LinearGradient shader whose direction comes from the entry's angle and the view's current size.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.core.content.ContextCompat
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.ColorBackgroundListener
import com.syneno.snapcial.backgroundremover.adapter.ColorListenerPager
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import kotlin.math.cos
import kotlin.math.sin

 class ColorGradientListener(private val activity: DripEffectEditorActivity): ColorListenerPager, ColorBackgroundListener {

    override fun onColorSelected(colorCode: Int) {
        // The bg_color_1_1 branch and the other branch both end with the same solid SRC paint and
        // backgroundMode 0.
        if (R.color.bg_color_1_1 == colorCode) {
            activity.collageView?.backgroundMode = 2
            activity.collageView?.backgroundMode = 0
            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            activity.collageView?.backgroundPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            activity.collageView?.backgroundPaint?.color = ContextCompat.getColor(activity, colorCode)
            activity.collageView?.postInvalidateOnAnimation()
        } else {
            activity.collageView?.backgroundMode = 0
            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            activity.collageView?.backgroundPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            activity.collageView?.backgroundPaint?.color = ContextCompat.getColor(activity, colorCode)
        }
        activity.collageView?.postInvalidateOnAnimation()
    }

    override fun onGradientSelected(gradiantColor: GradiantColor) {
        // The gradient entry with the empty thumbnail falls back to a plain bg_color_1_1 fill
        // instead of a shader.
        if (R.drawable.empty == gradiantColor.thumbnail) {
            activity.collageView?.backgroundMode = 2
            activity.collageView?.backgroundMode = 2
            activity.collageView?.backgroundMode = 0
            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            activity.collageView?.backgroundPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            activity.collageView?.backgroundPaint?.color =
                ContextCompat.getColor(activity, R.color.bg_color_1_1)
            activity.collageView?.postInvalidateOnAnimation()
        } else {

            activity.collageView?.backgroundMode = 0
            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            // The gradient runs from the view's top-right corner (width, 0) to (height·cos,
            // height·sin) of the angle. For example, 90° on a 1000-pixel-tall view ends at about
            // (0, 1000).
            val radian = Math.toRadians(gradiantColor.angle.toDouble())

            // The !! operators throw if collageView is null, so this path requires the view to
            // exist and be laid out.
            val x = (activity.collageView?.height?.toDouble()!!) * cos(radian)
            val y = (activity.collageView?.height?.toDouble()!!) * sin(radian)

            // LinearGradient throws IllegalArgumentException when colors and stops differ in
            // length, so each GradiantColor must keep them paired.
            val gradient = LinearGradient(
                activity.collageView?.width?.toFloat()!!,
                0f,
                x.toFloat(),
                y.toFloat(),
                gradiantColor.colors.toIntArray(),
                gradiantColor.stops.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            activity.collageView?.backgroundPaint?.shader = gradient
        }
        activity.collageView?.postInvalidateOnAnimation()
    }
}
