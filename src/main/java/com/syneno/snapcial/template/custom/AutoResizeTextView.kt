/*
 * Sizes the text to fit its padded box by trial: fitText starts at the box height divided among
 * the lines and steps down one pixel until the lines fit. The fit runs after each layout and after
 * text changes. onDraw adds an outline pass drawn from the same layout before the normal pass.
 */
package com.syneno.snapcial.template.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text of a TemplateTextSticker: the text size shrinks until the text fits the view. With
 * [isBorder] the text is drawn twice, first as a stroke of [mBorderWidth] in [mBorderColorStroke]
 * with the shadow fields, then filled on top.
 */
class AutoResizeTextView(context: Context) : AppCompatTextView(context) {

    var isBorder = false
    var mBorderWidth = 0
    var mBorderColorStroke = 0
    var mDx = 0f
    var mDy = 0f
    var mRadius = 0f
    var mShadowColor = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        fitText()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Posted to run later on the UI thread; before the first layout the width is 0, and
        // onLayout does the fit instead.
        if (width > 0) post { fitText() }
    }

    private fun fitText() {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0 || text.isNullOrEmpty()) return
        val lines = text.toString().split("\n")
        // A copy of the view's paint, so the trial sizes never change the paint that draws the
        // text.
        val paint = Paint(paint)
        // Example: a 300 px high box with 3 lines starts at 100 px, then tries 99, 98 and so on
        // until both the stacked line heights and the widest line fit; the loop does not try sizes
        // of 4 px or less.
        var size = h.toFloat() / lines.size
        while (size > 4f) {
            paint.textSize = size
            val fm = paint.fontMetrics
            val fitsHeight = (fm.descent - fm.ascent) * lines.size <= h
            if (fitsHeight && lines.all { paint.measureText(it) <= w }) break
            size -= 1f
        }
        // An equal size is skipped, so setting the text size does not request another layout and
        // fit for no change.
        if (textSize != size) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (isBorder && mBorderWidth > 0 && layout != null) {
            val p = paint
            p.style = Paint.Style.STROKE
            p.strokeWidth = mBorderWidth.toFloat()
            p.color = mBorderColorStroke
            p.setShadowLayer(mRadius, mDx, mDy, mShadowColor)
            canvas.save()
            // The offset TextView applies to its own layout, so the stroke lines up under the
            // fill.
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            layout.draw(canvas)
            canvas.restore()
            // The fill style is restored and the shadow cleared before super.onDraw uses the same
            // paint.
            p.style = Paint.Style.FILL
            p.clearShadowLayer()
        }
        super.onDraw(canvas)
    }
}
