/*
 * Draws the image as usual, then a white dashed rectangle with 12 px dashes and 8 px gaps along
 * the view's edges.
 */
package com.syneno.snapcial.template.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatImageView

/** The dashed frame drawn over the selected image layer. */
class TemplateBorderImageView(context: Context) : AppCompatImageView(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
        pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by 2 px, half the 4 px stroke, so the whole stroke stays inside the view's bounds.
        canvas.drawRect(2f, 2f, width - 2f, height - 2f, paint)
    }
}
