/*
 * Applies swatch and gradient choices from the background picker to the activity's collage view by
 * setting its backgroundMode, colorPick flag and backgroundPaint, then scheduling a redraw. Both
 * callbacks first hide the overlay view. Every swatch except bg_color_1_2 detaches the color
 * picker view from its parent and clears colorPick. Gradients build a LinearGradient from the
 * collage view's current width and height.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.ColorBackgroundListener
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import kotlin.math.cos
import kotlin.math.sin

class SpiralColorSelectionListener(val activity: SpiralEffectEditorActivity) :
    ColorBackgroundListener {

    /**
     * colorRes is a color resource ID, not a list index: three IDs pick special modes and any
     * other ID is resolved as a solid color.
     */
    override fun onColorSelected(colorRes: Int) {

        activity.binding.overlayView.visibility = View.INVISIBLE
        // Mode 1 gets no new paint, so whatever backgroundPaint was set before stays in place.
        if (R.color.bg_color_1_1 == colorRes) {

            if (activity.collageView?.colorPickerView != null) {
                (activity.collageView?.colorPickerView?.parent as? ViewGroup)?.removeView(
                    activity.collageView?.colorPickerView
                )
            }

            activity.collageView?.colorPick = false

            activity.collageView?.backgroundMode = 1


        } else if (R.color.bg_color_1_2 == colorRes) {

            // This only turns picking on; the picker view stays attached and backgroundMode is
            // left unchanged.
            activity.collageView?.colorPick = true


        } else if (R.color.bg_color_1_3 == colorRes) {

            if (activity.collageView?.colorPickerView != null) {
                (activity.collageView?.colorPickerView?.parent as? ViewGroup)?.removeView(
                    activity.collageView?.colorPickerView
                )
            }

            activity.collageView?.colorPick = false

            activity.collageView?.backgroundMode = -1

            // The white color is what shows when patternBitmap is null; otherwise the bitmap is
            // tiled in both directions as the shader.
            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            activity.collageView?.backgroundPaint?.color = Color.WHITE

            val pattern = activity.patternBitmap

            if (pattern != null) {
                val shader = BitmapShader(
                    pattern,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT
                )
                activity.collageView?.backgroundPaint?.shader = shader
            }


        } else {

            if (activity.collageView?.colorPickerView != null) {
                (activity.collageView?.colorPickerView?.parent as? ViewGroup)?.removeView(
                    activity.collageView?.colorPickerView
                )
            }

            activity.collageView?.colorPick = false

            activity.collageView?.backgroundMode = 0

            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // SRC writes the color, alpha included, over the existing pixels instead of blending
            // with them.
            activity.collageView?.backgroundPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            activity.collageView?.backgroundPaint?.color = ContextCompat.getColor(activity, colorRes)
        }

        activity.collageView?.postInvalidateOnAnimation()

    }

    override fun onGradientSelected(color: GradiantColor) {

        activity.binding.overlayView.visibility = View.INVISIBLE
        // The empty thumbnail selects mode 2 and leaves backgroundPaint untouched.
        if (R.drawable.empty == color.thumbnail) {

            activity.collageView?.backgroundMode = 2

        } else {

            activity.collageView?.backgroundMode = 0

            activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            // The end point lies one view height from the origin along the angle: at 90 degrees on
            // a 1000-pixel-tall view, X ≈ 0 and Y = 1000, so the gradient runs from the top-right
            // corner (width, 0) to the bottom-left corner (0, 1000).
            val angle = Math.toRadians(color.angle.toDouble())
            val h = activity.collageView!!.height.toDouble()
            val X = h * cos(angle)
            val Y = h * sin(angle)


            // LinearGradient requires the colors and stops arrays to have equal length.
            val mLinearGradient = LinearGradient(
                activity.collageView!!.width.toFloat(),
                0f,
                (X).toFloat(),
                (Y).toFloat(),
                color.colors.toIntArray(),
                color.stops.toFloatArray(),
                Shader.TileMode.CLAMP
            )
            activity.collageView?.backgroundPaint?.shader = mLinearGradient

        }

        activity.collageView?.postInvalidateOnAnimation()
    }
}
