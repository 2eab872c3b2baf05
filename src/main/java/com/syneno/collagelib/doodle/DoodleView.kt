/*
 * Records finger strokes as a list of DoodleData entries and replays the whole list on every draw.
 * Each entry holds a copy of the path and of the paints set up for the selected brush type.
 * updatePaintForType rebuilds the shared paints from doodlePaintNumber, doodleSize,
 * doodleColorCode and the three colors, and the setters call it before invalidating. onTouchEvent
 * appends an entry on down and extends its path on move and up, while undo, redo, clearAll and
 * removeSessionPaints move entries between paints and undonePaths. After these changes the host
 * activity, when it is one of five listed types, is told to refresh its undo/redo controls,
 * whether any stroke is premium, or both.
 */
package com.syneno.collagelib.doodle

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View

import com.snapcialstudio.snapciallibrary.BlurBuilderNormal
import com.syneno.collagelib.CollageActivity
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.template.TemplateEditorActivity


import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The activity is matched by type after stroke-list changes, and any other activity type gets no
 * callbacks. The context goes to View with no attributes and style 0.
 */
class DoodleView(var activity: Activity, context: Context?) : View(context, null, 0) {
    /**
     * Main color for types 1 to 3 and glow color for types 4 and 5. Assigning it directly does not
     * rebuild the paints; setDoodleSizeAndColor does.
     */
    var doodleColorCode = Color.WHITE
    /**
     * Selects the branch in both updatePaintForType and onDraw. Values without a branch keep the
     * paints as last configured and are drawn with the main paint.
     */
    var doodlePaintNumber = 1
    /**
     * Base stroke width. Types 7 and 12 double it, glows triple it, and type 6 uses 2.5/3 of it,
     * so 12.5 gives about 10.42 per color layer.
     */
    var doodleSize = 12.5f
    /**
     * The point before the latest accepted move, copied into endX/endY of the next stroke when it
     * starts.
     */
    private var previousX = 0f
    private var previousY = 0f
    /**
     * Index in paints of the first stroke of the current session. undo never removes below it, and
     * removeSessionPaints drops everything from it onward.
     */
    var currentSessionStartIndex = 0
    /**
     * Stack of strokes taken off by undo, with the most recent last. A new stroke clears it, so
     * redo only restores strokes undone since the last drawing.
     */
    val undonePaths: MutableList<DoodleData> = ArrayList()
    /**
     * Stamp image for type 11. Each new stroke keeps this reference, and onDraw scales it per
     * stamp.
     */
    private var brushBitmap: Bitmap? = null

    // Source image for the blurred brush
    private var viewBitmap: Bitmap? = null

    /**
     * While false, the next touch-down starts a new session at the current end of paints.
     * setDrawStarts resets it.
     */
    private var drawStarted = false

    // Glow effect parameters
    val glowSizeMultiplier = 3.0f // How much larger the glow is than the drawing

    /**
     * Strokes in draw order: later entries paint over earlier ones, and eraser strokes clear only
     * what was drawn before them.
     */
    var paints: MutableList<DoodleData> = ArrayList()
    /**
     * Read-only views of the same lists, not copies.
     */
    val paintss: List<DoodleData>
        get() = paints
    val undonePathss: List<DoodleData>
        get() = undonePaths

    /**
     * True when any recorded stroke carries premium flag 1, the same test used when notifying
     * activities.
     */
    val premiums: Boolean
        get() = paints.any { it.premium == 1 }

    /**
     * Removes the session's strokes from the end down to the start index so that the remaining
     * indices stay valid. For example, size 5 with start 3 removes index 4, then index 3. The
     * start index then moves to the new size, and undonePaths is left as is.
     */
    fun removeSessionPaints() {
        val start = currentSessionStartIndex
        val end = paints.size - 1
        if (end >= start) {
            for (i in end downTo start) {
                paints.removeAt(i)
            }
        }
        currentSessionStartIndex = paints.size
        val activity = activity
        if (activity is CollageActivity) {
            activity.updateUndoRedoState()
        } else if (activity is BackgroundEffectEditorActivity) {
            activity.updateUndoRedoButtons()
        } else if (activity is SpiralEffectEditorActivity) {
            activity.updateUndoRedoButtons()
        } else if (activity is TemplateEditorActivity) {
            activity.updateUndoRedoButtons()
        } else if (activity is FilterPhotoActivity) {
            activity.updateUndoRedo()
        }
        invalidate()
    }

    /**
     * Template for new strokes: each stroke stores a Paint copy, so later changes here do not
     * restyle recorded strokes.
     */
    val drawPaint: Paint = Paint()
    /**
     * Configured only for type 12, with CLEAR mode.
     */
    private val eraserPaint = Paint()
    /**
     * Blurred wide underlay used by types 4 and 5.
     */
    private val glowPaint = Paint()

    // Color-based paint variables
    private val color1Paint = Paint()
    private val color2Paint = Paint()
    private val color3Paint = Paint()

    /**
     * Stamped onto every new stroke at touch-down.
     */
    private var premiumFlag = 0
    /**
     * When false, onTouchEvent returns false and no stroke is started.
     */
    var drawingEnabled = true

    // Colors for color-based paint types
    var color1 = Color.parseColor("#00f0ff")
    var color2 = Color.parseColor("#ff5400")
    var color3 = Color.parseColor("#ccff00")

    /**
     * Runs with the default type 1, so drawPaint is ready before any setter is called.
     */
    init {
        updatePaintForType()
        // A software layer is needed so the BlurMaskFilter glows take effect. It
        // also means CLEAR in the eraser wipes only this view's own strokes, not whatever lies
        // beneath the view.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Resets the shared stroke settings on drawPaint, then applies the settings for the selected
     * type. Anything a branch does not touch keeps its earlier value. For example, types 6, 11 and
     * 12 leave drawPaint's color and path effect as they were.
     */
    private fun updatePaintForType() {
        drawPaint.isAntiAlias = true
        drawPaint.isDither = true
        drawPaint.style = Paint.Style.STROKE
        drawPaint.strokeJoin = Paint.Join.ROUND
        drawPaint.strokeCap = Paint.Cap.ROUND
        drawPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        when (doodlePaintNumber) {
            1, 3 -> { // Simple line and arrow
                drawPaint.strokeWidth = doodleSize
                drawPaint.color = doodleColorCode
                drawPaint.pathEffect = null
                drawPaint.shader = null
                // No extra glow layer for simple line - just main line
            }

            2 -> { // Dashed line
                // Worked example for size 12.5: the scale is 1, so the dash is 50, and log10(12.5)
                // is about 1.097, giving about 44.5 on and 46.7 off. For size 100 the scale clamps
                // to 3, giving 150, then 140 and 145 above 50, then 130 and 139 after subtracting
                // the log terms. Below size 6.25 the scale clamps to 0.5.
                val dashAmount = Math.max(Math.min(doodleSize / 12.5f, 3.0f), 0.5f)
                val dashLength = 50f * dashAmount
                val intervals = floatArrayOf(dashLength, dashLength)

                if (doodleSize > 50f) {
                    intervals[0] = dashLength - 10f
                    intervals[1] = dashLength - 5f
                }

                val logFactor = Math.log10(doodleSize.toDouble()).toFloat()
                intervals[0] -= 5 * logFactor
                intervals[1] -= 3 * logFactor
                drawPaint.pathEffect = DashPathEffect(intervals, 0f)

                drawPaint.color = if (doodlePaintNumber == 5) -1 else doodleColorCode
                drawPaint.strokeWidth = doodleSize
                drawPaint.shader = null


                // Glow layer for the glowing dashed line
                if (doodlePaintNumber == 5) {
                    glowPaint.isDither = true
                    glowPaint.color = doodleColorCode
                    glowPaint.isAntiAlias = true
                    // The glow is three times the stroke width, and its blur radius is half of
                    // that. Size 12.5 gives a width of 37.5 and a radius of 18.75.
                    glowPaint.strokeWidth = doodleSize * glowSizeMultiplier
                    glowPaint.style = Paint.Style.STROKE
                    glowPaint.strokeJoin = Paint.Join.ROUND
                    glowPaint.strokeCap = Paint.Cap.ROUND
                    glowPaint.maskFilter = BlurMaskFilter(
                        doodleSize * glowSizeMultiplier / 2,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
            }

            4 -> { // Big brush
                // The main stroke uses the fixed color -1, and doodleColorCode goes to the glow
                // drawn beneath it.
                drawPaint.color = -1
                drawPaint.pathEffect = null
                drawPaint.shader = null
                drawPaint.strokeWidth = doodleSize

                // Glow effect
                glowPaint.isDither = true
                glowPaint.color = doodleColorCode
                glowPaint.isAntiAlias = true
                glowPaint.strokeWidth = doodleSize * glowSizeMultiplier
                glowPaint.style = Paint.Style.STROKE
                glowPaint.strokeJoin = Paint.Join.ROUND
                glowPaint.strokeCap = Paint.Cap.ROUND
                glowPaint.maskFilter = BlurMaskFilter(
                    doodleSize * glowSizeMultiplier / 2,
                    BlurMaskFilter.Blur.NORMAL
                )
            }

            // Uses the same dash arithmetic as type 2. Because the type is 5 here, the main stroke
            // takes -1 and the blurred glow takes the chosen color.
            5 -> {
                val dashSize = Math.max(Math.min(doodleSize / 12.5f, 3.0f), 0.5f)
                val baseDash = 50f * dashSize
                val intervals = floatArrayOf(baseDash, baseDash)

                if (doodleSize > 50f) {
                    intervals[0] = baseDash - 10f
                    intervals[1] = baseDash - 5f
                }

                val logVal = Math.log10(doodleSize.toDouble()).toFloat()
                intervals[0] -= 5 * logVal
                intervals[1] -= 3 * logVal
                drawPaint.pathEffect = DashPathEffect(intervals, 0f)

                drawPaint.color = if (doodlePaintNumber == 5) -1 else doodleColorCode
                drawPaint.strokeWidth = doodleSize
                drawPaint.shader = null


                if (doodlePaintNumber == 5) {
                    glowPaint.isDither = true
                    glowPaint.color = doodleColorCode
                    glowPaint.isAntiAlias = true
                    glowPaint.strokeWidth = doodleSize * glowSizeMultiplier
                    glowPaint.style = Paint.Style.STROKE
                    glowPaint.strokeJoin = Paint.Join.ROUND
                    glowPaint.strokeCap = Paint.Cap.ROUND
                    glowPaint.maskFilter = BlurMaskFilter(
                        doodleSize * glowSizeMultiplier / 2,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
            }

            6 -> { // Color-based brush (three colors)
                val effectiveSize = doodleSize
                // All three color layers share this width, for example 12.5 × 2.5 / 3 ≈ 10.42.
                val colorStrokeWidth = effectiveSize * 2.5f / 3

                // Setup all color paints similar to simple line
                color1Paint.isDither = true
                color1Paint.color = color1
                color1Paint.isAntiAlias = true
                color1Paint.strokeWidth = colorStrokeWidth
                color1Paint.style = Paint.Style.STROKE
                color1Paint.strokeJoin = Paint.Join.ROUND
                color1Paint.strokeCap = Paint.Cap.ROUND

                color2Paint.isDither = true
                color2Paint.color = color2
                color2Paint.isAntiAlias = true
                color2Paint.strokeWidth = colorStrokeWidth
                color2Paint.style = Paint.Style.STROKE
                color2Paint.strokeJoin = Paint.Join.ROUND
                color2Paint.strokeCap = Paint.Cap.ROUND

                color3Paint.isDither = true
                color3Paint.color = color3
                color3Paint.isAntiAlias = true
                color3Paint.strokeWidth = colorStrokeWidth
                color3Paint.style = Paint.Style.STROKE
                color3Paint.strokeJoin = Paint.Join.ROUND
                color3Paint.strokeCap = Paint.Cap.ROUND

                // Main paint has no shader
                drawPaint.shader = null
            }

            // Only the width is set; onDraw uses it to size the stamps.
            11 -> { // Bitmap stamp brush
                drawPaint.strokeWidth = doodleSize
            }
            // Needs setViewBitmap to be called first. Without a bitmap the shader is cleared and
            // the stroke draws in drawPaint's current color. A fresh blurred copy is built every
            // time the paints are rebuilt with type 7.
            7 -> {
                val bitmap = viewBitmap
                var shader: BitmapShader? = null
                if (bitmap != null) {

                    val blurredBitmap = Bitmap.createBitmap(
                        bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(blurredBitmap)
                    val paint = Paint().apply {
                        isAntiAlias = true
                        // The image itself is blurred: a mask filter would blur only the rectangle's edges.
                        this.shader = BitmapShader(BlurBuilderNormal().blur(bitmap, 75), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    }


                    // Filling the whole bitmap with the shader paint copies the blurred image into
                    // blurredBitmap pixel for pixel.
                    canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)

                    // Set shader to blurred brush
                    shader = BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    drawPaint.shader = shader
                } else {
                    drawPaint.shader = shader
                }
                drawPaint.strokeWidth = doodleSize * 2
            }
            // Only eraserPaint changes here. Its stroke is twice doodleSize, and CLEAR removes
            // earlier strokes' pixels within this view's layer.
            12 -> {
                eraserPaint.isAntiAlias = true
                eraserPaint.isDither = true
                eraserPaint.style = Paint.Style.STROKE
                eraserPaint.strokeJoin = Paint.Join.ROUND
                eraserPaint.strokeCap = Paint.Cap.ROUND
                eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                eraserPaint.strokeWidth = doodleSize * 2
            }


        }
    }

    /**
     * The new colors and premium flag apply to strokes started afterwards; recorded strokes keep
     * their own color paint copies.
     */
    fun setColors(newColor1: Int, newColor2: Int, newColor3: Int, paintType: Int, isPremium: Int) {
        color1 = newColor1
        color2 = newColor2
        color3 = newColor3
         premiumFlag = isPremium
        updatePaintForType()
        invalidate()
    }

    /**
     * Existing stamp strokes keep the bitmap they were created with.
     */
    fun setBrushBitmap(bitmap: Bitmap?, paintType: Int, isPremium: Int) {
        brushBitmap = bitmap
         premiumFlag = isPremium
        updatePaintForType()
        invalidate()
    }

    /**
     * Rebuilds the paints so the new size and color take effect for the next stroke.
     */
    fun setDoodleSizeAndColor(size: Float, color: Int) {
        doodleColorCode = color
        doodleSize = size
        updatePaintForType()
        invalidate()
    }

    /**
     * touchX and touchY hold the current event's position. lastX and lastY hold the last point
     * added to the path, which is the control point for the next curve segment.
     */
    private var touchX = 0f
    private var touchY = 0f
    private var startY = 0f
    private var lastY = 0f
    /**
     * Returning true on ACTION_DOWN is what makes the view receive the following move and up
     * events for the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawingEnabled) return false

        val x = event.x
        touchX = x
        touchY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!drawStarted) {
                    currentSessionStartIndex = paints.size
                    drawStarted = true
                }
                startY = touchY

                // The stored path is a copy, so the stroke owns its own Path.
                val newPath = Path().apply { moveTo(touchX, touchY) }
                val paint = DoodleData()
                paint.path = Path(newPath)
                // Every paint is copied here so that later setter calls cannot restyle this
                // stroke.
                paint.paint = Paint(drawPaint)
                paint.glow = Paint(glowPaint)
                paint.type = doodlePaintNumber
                paint.color3 = Paint(color3Paint)
                paint.color2 = Paint(color2Paint)
                paint.color1 = Paint(color1Paint)
                paint.bitmap = brushBitmap
                paint.eraser = Paint(eraserPaint)
                paint.premium = premiumFlag
                paint.startX = touchX
                paint.startY = touchY
                // These start as the previous stroke's last move point, and the first accepted
                // move or the up event overwrites them. The type 3 arrowhead reads startX/startY
                // and endX/endY.
                paint.endX = previousX
                paint.endY = previousY

                // Starting a new stroke discards the redo history.
                undonePaths.clear()
                paints.add(paint)




                // Recomputed after the add so the host sees the new stroke's premium flag.
                val premium = paints.any { it.premium == 1 }
                when (val activity = activity) {
                    is CollageActivity -> {
                        activity.updateUndoRedoState()

                        activity.setDoodleMode(premium)
                    }
                    is BackgroundEffectEditorActivity -> {
                        activity.updateUndoRedoButtons()
                        activity.updatePremiumState(premium)
                    }
                    is SpiralEffectEditorActivity -> {
                        activity.updateUndoRedoButtons()
                        activity.updatePremiumState(premium)
                    }
                    is TemplateEditorActivity -> {
                        activity.updateUndoRedoButtons()

                        activity.updatePremiumState(premium)
                    }

                    is FilterPhotoActivity -> {
                        activity.updateUndoRedo()

                        activity.updatePremiumState(premium)
                    }
                }
                // lastX is declared further down in the class.
                lastX = touchX
                touchY.also { lastY = it }
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the last accepted point, so small jitters accumulate
                // until one axis reaches 4 pixels.
                val moveX = abs(touchX - lastX)
                val moveY = abs(touchY - lastY)
                previousX = lastX
                previousY = lastY
                // For example, a move from (100,100) to (102,103) is ignored and returns false,
                // leaving the path unchanged.
                if (moveX >= 4 || moveY >= 4) {
                    val currentPath = paints.last().path
                    // The previous point becomes the control point and the midpoint becomes the
                    // end point. For example, last (100,100) and touch (110,104) give control
                    // (100,100) and end (105,102), which smooths the curve between samples.
                    currentPath.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2)
                    paints.last().path = Path(currentPath)
                    lastX = touchX
                     touchY.also { lastY = it }
                    paints.last().endX = touchX
                    paints.last().endY = touchY
                    invalidate()
                    return true
                } else {
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                val currentPath = paints.last().path
                // Draws a straight line over the gap between the last midpoint and where the
                // finger lifted.
                currentPath.lineTo(touchX, touchY)
                paints.last().path = Path(currentPath)
                 paints.last().endX = touchX
                paints.last().endY = touchY
                invalidate()
                return true
            }
        }
        return false
    }

    /**
     * Strokes are drawn in list order, each with the paints stored when it was created.
     */
    override fun onDraw(canvas: Canvas) {
        for (doodle in paints) {
            val type = doodle.type
            val mainPaint = doodle.paint
            val color1 = doodle.color1
            val color2 = doodle.color2
            val color3 = doodle.color3
            val eraserPaint = doodle.eraser
            when {

                // Draws with the blurred-image shader stored for this stroke, if there was one.
                type == 7 -> {
                   canvas.drawPath(doodle.path, mainPaint)
                }


                type == 1 -> {
                        canvas.drawPath(doodle.path, mainPaint)
                    }
                  type == 2 -> {
                        canvas.drawPath(doodle.path, mainPaint)
                    }

               // The arrowhead points along the straight line from the stroke's start to its end,
               // not along the last segment. For example, start (0,0) and end (100,0) give angle
               // 0, so the two 30-pixel barbs end at about (74.02, 15) and (74.02, -15).
               type == 3 -> {
                    val x = doodle.endX
                    val y = doodle.endY

                    val prevX = doodle.startX
                    val prevY = doodle.startY

                    val dx = x - prevX
                    val dy = y - prevY

                    val angle = atan2(dy, dx)

                    val arrowLength = 30f
                    val arrowAngle = Math.toRadians(30.0).toFloat()

                    val x3 = x - arrowLength * cos(angle - arrowAngle)
                    val y3 = y - arrowLength * sin(angle - arrowAngle)

                    val x4 = x - arrowLength * cos(angle + arrowAngle)
                    val y4 = y - arrowLength * sin(angle + arrowAngle)

                    canvas.drawLine(x, y, x3, y3, mainPaint)
                    canvas.drawLine(x, y, x4, y4, mainPaint)

                    canvas.drawPath(doodle.path, mainPaint)
                }

                // The glow is drawn first so the main stroke sits on top of it.
                type == 4 || type == 5 -> {
                        canvas.drawPath(doodle.path, doodle.glow)
                        canvas.drawPath(doodle.path, mainPaint)
                    }

                    // Each outer layer shifts by 0.75 of its width, for example about 7.81 for a
                    // width of 10.42. color3 shifts up-left, color2 stays centered, and color1
                    // shifts down-right and is drawn on top. save and restore keep each shift from
                    // affecting the next strokes.
                    type == 6 -> {

                        val xOffset1 = color3.strokeWidth * 0.75f
                        val yOffset1 = color3.strokeWidth * 0.75f


                        val xOffset3 = color1.strokeWidth * 0.75f
                        val yOffset3 = color1.strokeWidth * 0.75f

                        canvas.save()
                        canvas.translate(-xOffset1, -yOffset1)
                        canvas.drawPath(doodle.path, color3)
                        canvas.restore()

                        // Draw second color layer (center)
                        canvas.save()
                        canvas.translate(0f, 0f)

                        canvas.drawPath(doodle.path, color2)
                        canvas.restore()

                        canvas.save()
                        canvas.translate(xOffset3, yOffset3)
                        canvas.drawPath(doodle.path, color1)
                        canvas.restore()
                    }

                    // Stamps are 3 × strokeWidth tall, keep the aspect ratio, and are doubled
                    // after truncation. For example, width 12.5 and a 100×50 image give baseSize
                    // 37.5 and a scaled size of 150×74. A scaled copy is made on every draw.
                    type == 11 -> {
                        var bitmap: Bitmap? = null
                        if (mainPaint != null) {
                            val bmp = doodle.bitmap
                            if (bmp != null) {
                                // ✅ calculate ratio to keep aspect ratio
                                val ratio = bmp.width.toFloat() / bmp.height.toFloat()

                                val baseSize = mainPaint.strokeWidth * 3f

                                bitmap = Bitmap.createScaledBitmap(
                                    bmp,
                                    (baseSize * ratio).toInt() * 2,   // width (2x size)
                                    baseSize.toInt() * 2,             // height (2x size)
                                    true
                                )
                            }
                        }
                        val bitmapWidth = bitmap?.width?.toFloat() ?: 0f
                        val bitmapHeight = bitmap?.height?.toFloat() ?: 0f

                        val pathMeasure = PathMeasure(doodle.path, false)

                        // Stamps are spaced one bitmap width apart, starting half a width in so
                        // the first stamp begins at the path start. With no bitmap the width is 0
                        // and the loop is skipped.
                        var distance = bitmapWidth / 2   // center start
                        val pos = FloatArray(2)
                        val tan = FloatArray(2)

                        var prevAngle = 0f

                        while (bitmapWidth > 0 && distance < pathMeasure.length) {

                            pathMeasure.getPosTan(distance, pos, tan)

                            // 🔥 Angle calculation
                            var angle = (atan2(tan[1], tan[0]) * 180 / Math.PI).toFloat()

                            // 🔥 Smooth angle (no flip issue)
                            val delta = angle - prevAngle
                            if (delta > 180) angle -= 360f
                            else if (delta < -180) angle += 360f

                            prevAngle = angle

                            canvas.save()

                            // Move to center
                            canvas.translate(
                                pos[0] - bitmapWidth / 2,
                                pos[1] - bitmapHeight / 2
                            )

                            // 🔥 Rotate around center
                            canvas.rotate(prevAngle, bitmapWidth / 2, bitmapHeight / 2)

                            bitmap?.let {
                                canvas.drawBitmap(it, 0f, 0f, mainPaint)
                            }

                            canvas.restore()

                            distance += bitmapWidth
                        }
                    }

                    type == 12 -> {
                        // Uses the stroke's own eraser copy, so CLEAR wipes only strokes drawn
                        // earlier in the list.
                        canvas.drawPath(doodle.path, eraserPaint)
                    }


                    else -> {
                        // Types without a branch of their own are drawn as a plain path with the
                        // stored main paint.
                        canvas.drawPath(doodle.path, doodle.paint)
                    }
                }

        }
    }

    /**
     * x-coordinate of the last point added to the path; it pairs with lastY.
     */
    private var lastX = 0f


    /**
     * Removes the newest stroke only when it belongs to the current session and pushes it onto
     * undonePaths. The premium state is recomputed and sent either way, but the undo/redo controls
     * are not refreshed here.
     */
    fun undo() {

        if (paints.size > currentSessionStartIndex) { // prevent undo old paints
            undonePaths.add(
                paints.removeAt(paints.size - 1)
            )
            invalidate()
        }
        val premium = paints.any { it.premium == 1 }
        val activity = activity
        when (activity) {
            is CollageActivity -> {
                activity.setDoodleMode(premium)
            }
            is BackgroundEffectEditorActivity -> {
                activity.updatePremiumState(premium)
            }
            is SpiralEffectEditorActivity -> {
                activity.updatePremiumState(premium)
            }
            is TemplateEditorActivity -> {
                activity.updatePremiumState(premium)
            }

            is FilterPhotoActivity -> {
                activity.updatePremiumState(premium)
            }
        }
    }

    /**
     * Restores the most recently undone stroke to the end of paints, then recomputes and sends the
     * premium state.
     */
    fun redo() {
        if (undonePaths.isNotEmpty()) {
            paints.add(
                undonePaths.removeAt(undonePaths.size - 1)
            )
            invalidate()
        }
        val premium = paints.any { it.premium == 1 }
        val activity = activity
        when (activity) {
            is CollageActivity -> {
                activity.setDoodleMode(premium)
            }
            is BackgroundEffectEditorActivity -> {
                activity.updatePremiumState(premium)
            }
            is SpiralEffectEditorActivity -> {
                activity.updatePremiumState(premium)
            }
            is TemplateEditorActivity -> {
                activity.updatePremiumState(premium)
            }

            is FilterPhotoActivity -> {
                activity.updatePremiumState(premium)
            }
        }
    }

    /**
     * Resets the session start to 0. If drawStarted is still true, the next touch-down keeps that
     * 0, so undo can reach the first stroke of the new drawing.
     */
    fun clearAll() {
        paints.clear()
        undonePaths.clear()
        currentSessionStartIndex = 0
        val activity = activity
        if (activity is CollageActivity) {
            activity.updateUndoRedoState()
        } else if (activity is BackgroundEffectEditorActivity) {
            activity.updateUndoRedoButtons()
        } else if (activity is SpiralEffectEditorActivity) {
            activity.updateUndoRedoButtons()
        } else if (activity is TemplateEditorActivity) {
            activity.updateUndoRedoButtons()
        } else if (activity is FilterPhotoActivity) {
            activity.updateUndoRedo()
        }
        invalidate()
    }

    fun set_free(n: Int) {
    }

    /**
     * Affects only strokes started after this call.
     */
    fun set_premium(n: Int) {
        premiumFlag = n
    }

    /**
     * Passing false makes the next touch-down open a new session at the current end of paints.
     */
    fun setDrawStarts(b: Boolean) {
        drawStarted = b
    }

    /**
     * Sets the brush type and premium flag, then rebuilds the paints for that type.
     */
    fun setPaintType(n: Int, n2: Int, n3: Int) {
        doodlePaintNumber = n
        premiumFlag = n3
        updatePaintForType()
        invalidate()
    }

       /**
        * Only stores the bitmap. The blurred shader is built when the paints are next rebuilt with
        * type 7, so call this before selecting that type.
        */
       fun setViewBitmap(bitmap: Bitmap) {
           viewBitmap = bitmap
    }

    /**
     * Clears the flag on current strokes only. Strokes in undonePaths keep theirs, and neither the
     * host nor the view is notified.
     */
    fun resetPremiumFlags() {
        for (doodle in paints) {
            doodle.premium = 0
        }
    }
}
