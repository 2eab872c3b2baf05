package com.syneno.common_libs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A bar of colours (the hue circle, then black and white); touching or dragging along it picks the
 * colour under the finger and reports it to the listener.
 */
class ColorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Told of each picked colour; implement either form (position along the bar, value, colour). */
    interface OnColorChangeListener {
        fun onColorChanged(color: Int) {}

        fun onColorChange(position: Int, value: Int, color: Int) = onColorChanged(color)
    }

    private val colors = intArrayOf(
        Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED,
        Color.BLACK, Color.WHITE
    )
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }
    private var position = 0f
    private var listener: OnColorChangeListener? = null

    var color: Int = Color.RED

    fun setOnColorChangeListener(listener: OnColorChangeListener?) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        barPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        val top = height / 3f
        canvas.drawRoundRect(0f, top, width.toFloat(), height - top, top, top, barPaint)
        canvas.drawCircle(position, height / 2f, height / 2.5f, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        position = event.x.coerceIn(0f, width.toFloat())
        color = colorAt(if (width > 0) position / width else 0f)
        listener?.onColorChange(position.toInt(), if (width > 0) (position * 100 / width).toInt() else 0, color)
        invalidate()
        return true
    }

    /** The colour at fraction f (0..1) of the bar, blended between its two neighbours. */
    private fun colorAt(f: Float): Int {
        val scaled = f * (colors.size - 1)
        val i = scaled.toInt().coerceIn(0, colors.size - 2)
        val t = scaled - i
        val a = colors[i]
        val b = colors[i + 1]
        return Color.rgb(
            (Color.red(a) + (Color.red(b) - Color.red(a)) * t).toInt(),
            (Color.green(a) + (Color.green(b) - Color.green(a)) * t).toInt(),
            (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t).toInt()
        )
    }
}
