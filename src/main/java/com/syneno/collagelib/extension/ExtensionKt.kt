/*
 * Top-level extension helpers for a collage editor. They cover the geometry of the collage frame,
 * rebuilding and restyling shape layouts, reordering and swapping photos, backgrounds (flat color,
 * gradient, tiled or fill pattern, blurred photo), the click dispatcher for every editor button,
 * and touch selection. State is shared through CollageActivity and CollageView properties:
 * shapeLayouts, collageBitmaps, parameters and layoutItems are index-parallel, and
 * currentCollageIndex and shapeIndex pick the layout and shape being edited. A ratio click sets
 * baseScale and baseRotation and then calls rebuildCollage, which runs computeViewScale,
 * centerCollage, applyCornerRadius, applyPadding, setBorder and computeBlurRect in that order.
 * Touches go through handleCollageTouch, which selects a shape and may reorder or swap photos
 * before the view redraws.
 */
package com.syneno.collagelib.extension

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bramerel.collagelist.Collage
import com.syneno.SpiralRoot
import com.syneno.appOpenDisabled
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.Shape
import com.syneno.collagelib.ShapeLayout
import com.syneno.collagelib.Utility
import com.syneno.canvastext.CanvasTextView
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.event.trackHomeMenuClick
import com.syneno.fadeInView
import com.syneno.snapcial.DoodleViewDialogFragment
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.CollageInfoActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.pageSize
import com.syneno.snapcial.databinding.ActivityCollageBinding
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.snapcialstudio.snapciallibrary.BlurBuilderNormal
import kotlinx.coroutines.launch
import pelroro.CollageActivityAction
import pelroro.CollageBindingAction
import pelroro.CollageSaveModeCallback
import pelroro.FilterMenuHintRunnable
import pelroro.ResetCollageMenusBlock
import pelroro.SaveCollageBlock
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * File-level cache for the magnifier drawn by drawSelectionMagnifier, shared by every view in the
 * process; the previous instance is recycled whenever it is replaced.
 */
private var cachedScaledBitmap: Bitmap? = null
/**
 * Source bitmap that cachedScaledBitmap was made from; drawSelectionMagnifier compares it with !=
 * against the current source to decide whether to rebuild the cache.
 */
private var cachedSourceBitmap: Bitmap? = null
/**
 * Scratch buffer reused by getMatrixValue so that reading one matrix entry allocates nothing; each
 * call overwrites all nine values.
 */
private val matrixValueBuffer = FloatArray(9)
/**
 * Exchanges the photos in two slots. The bitmaps read from layout 0 are written crosswise into
 * every layout, and the index-parallel collageBitmaps, parameters and layoutItems entries are
 * swapped at the same positions. Shapes stay in place and only their bitmaps move, so each slot
 * keeps its geometry. Indices outside layout 0 make this a no-op. An exception in the first block
 * returns before layoutItems and longPress are touched.
 */
fun swapShapes(v: CollageActivity.CollageView, activity: CollageActivity, first: Int, second: Int) {
    try {
        val layouts = activity.shapeLayouts

        // With no layouts there is no layout 0 to read the bitmaps from.
        if (layouts.isEmpty()) return

        // Safety check
        if (first !in layouts[0].shapes.indices ||
            second !in layouts[0].shapes.indices) return

        // Both bitmaps are read before any write, so the second setBitmap still gets the original
        // value; with first = 0 and second = 2, shape 0 receives bmp2 and shape 2 receives bmp1 in
        // each layout.
        val bmp1 = layouts[0].shapes[first].bitmap
        val bmp2 = layouts[0].shapes[second].bitmap

        layouts.forEach {

            // A layout with fewer shapes than either index is skipped and keeps its bitmaps while
            // larger layouts swap.
            if (first < it.shapes.size && second < it.shapes.size) {

                it.shapes[first].setBitmap(bmp2, false)
                it.shapes[second].setBitmap(bmp1, false)
            }
        }

        val bitmaps = activity.collageBitmaps
        if (bitmaps != null &&
            first < bitmaps.size &&
            second < bitmaps.size) {

            // Swap idiom: bitmaps[second] is read first, the also block then copies bitmaps[first]
            // into second, and the old second value is stored at first; [a, b, c] with first 0 and
            // second 2 becomes [c, b, a].
            bitmaps[first] = bitmaps[second].also {
                bitmaps[second] = bitmaps[first]
            }
        }

        // Parameters get the same swap under the same bounds rule, so they stay aligned index for
        // index with collageBitmaps.
        val params = activity.parameters
        if (params != null &&
            first < params.size &&
            second < params.size) {

            params[first] = params[second].also {
                params[second] = params[first]
            }
        }
    }
    catch (e: Exception) {
        // Any failure above ends the call here, so layoutItems and longPress below keep their old
        // values.
        return
    }

    try {
        // layoutItems is swapped in its own try, so a failure here cannot undo the swaps already
        // made above.
        if (first < activity.layoutItems.size &&
            second < activity.layoutItems.size) {

            activity.layoutItems[first] =
                activity.layoutItems[second].also {
                    activity.layoutItems[second] =
                        activity.layoutItems[first]
                }
        }

        // longPress is cleared only when this block is reached without an exception.
        v.longPress = false
    }
    catch (e: Exception) {
    }
}
/**
 * Clearing the selection (shapeIndex = -1) and requesting a redraw happen on every call, even when
 * the early return below keeps the menus open.
 */
fun CollageActivity.hideEditMenus() {
    collageView?.shapeIndex = -1
    collageView?.postInvalidate()

    binding?.apply {
        // While the frames panel or the fragment container is showing, the edit panels are left as
        // they are.
        if (layoutFrames.visibility == View.VISIBLE ||
            fragmentContainer.visibility == View.VISIBLE
        ) return

        layoutOptionMenuTransperant.visibility = View.GONE
        inflateFrameFilter.visibility = View.GONE
        layoutOptionTransperant.visibility = View.GONE

        // After the three panels are hidden, ResetCollageMenusBlock is launched in the activity's
        // lifecycle scope with this binding and activity.
        lifecycleScope.launch(block = ResetCollageMenusBlock(this@apply, this@hideEditMenus, null))
    }
}
/**
 * Sets isEnabled and tints the icon through a color filter. The enabled color is resolved from the
 * theme attribute icon_enable with reference resolution on, so TypedValue.data holds the final
 * color; the disabled color comes from getDisabledIconColor.
 */
fun ImageView.setIconEnabled(enabled: Boolean, activity: CollageActivity) {

    isEnabled = enabled

    val iconColor = if (enabled) {

        val typedValue = TypedValue()

        activity.theme.resolveAttribute(R.attr.icon_enable, typedValue, true)

        typedValue.data
    } else {
        activity.getDisabledIconColor()
    }

    setColorFilter(iconColor)
}

/**
 * Converts an aspect given as (width part, height part) into factors relative to the screen width:
 * yscale = second / first, capped at 1.25, and xscale is shrunk so the proportion holds. 16:9
 * gives (1, 0.5625). 9:16 gives yscale 1.778, which is capped to (0.703, 1.25). The results are
 * also stored in the view's xscale and yscale, which applySizeScale reads later.
 */
fun CollageActivity.CollageView.computeViewScale(
    screenWidth: Float,
    rotation: Float
): PointF {

    // Both are reset first, so an uncapped ratio leaves xscale at 1.
    yscale = 1f
    xscale = 1f

    yscale = rotation / screenWidth

    // Example: 3:4 gives 1.333 > 1.25, so xscale becomes 1.25 / 1.333 = 0.9375 and the height
    // factor is held at 1.25.
    if (yscale > 1.25f) {
        xscale = 1.25f / yscale
        yscale = 1.25f
    }

    return PointF(xscale, yscale)
}

/**
 * Re-lays out the collage for the current aspect ratio. Edit mode is entered first. Offsets are
 * recentred. Then, when hasPremium is false, the layouts are cleared and reloaded through the view
 * model; otherwise every shape is reinitialised from freshly built collage geometry and
 * layoutItems is refilled. Corner radius, padding, border and blur rect are reapplied, and
 * frameLayout7 is resized and moved to match. Any exception is printed and leaves whatever state
 * was reached.
 */
fun CollageActivity.CollageView.rebuildCollage(
    activity: CollageActivity,
    screenWidth: Int,
    screenHeight: Int
) {
    try {
        // isEditMode is set before the checks, so it stays true even when the call returns early.
        activity.isEditMode = true
        val shapeLayouts = activity.shapeLayouts

        val baseLayout = shapeLayouts.getOrNull(0)
        val shapeCount = baseLayout?.shapes?.size ?: 0

        // With no shapes in layout 0, nothing below runs, including the frame resize.
        if (shapeCount == 0) return

        // Example: screenWidth 1080 and ratio 4:5 give scale (1, 1.25), so the collage becomes
        // 1080 × 1350 px.
        val scale = computeViewScale(activity.baseScale, activity.baseRotation)

        // centerCollage fills offsetX and offsetY, which the reinitialize calls and the margins
        // below read, so it must run first; sliderValue is passed in as the top padding.
        centerCollage(
            screenWidth,
            screenHeight,
            activity.sliderValue,
            activity.bottomPadding,
            activity.baseScale, activity.baseRotation
        )

        val layoutItems = activity.layoutItems

        if (!activity.hasPremium) {

            // Resets to the first layout and drops every layout list and the frame bitmap before
            // loadLayout is asked for a new set. Both sizes passed here are derived from
            // screenWidth. With the lists cleared, the corner and padding calls below find no
            // current layout in this call.
            currentCollageIndex = 0
            shapeLayouts.clear()

            activity.apply {
                collageLayouts.clear()
                lineHelpers.clear()
            }
            frameBitmap = null
            activity.viewModel?.loadLayout(
                (screenWidth * scale.x).toInt(),
                (screenWidth * scale.y).toInt(),
                activity.collageCount
            )

        } else {

            // layoutItems is rebuilt below with one minimum-distance entry per layout that has
            // matching geometry.
            layoutItems.clear()

            // createCollage builds new geometry for shapeCount shapes at the new pixel size; its
            // collageLayouts are matched to shapeLayouts by index.
            val collage = Collage.createCollage(
                shapeCount,
                (screenWidth * scale.x).toInt(),
                (screenHeight * scale.y).toInt(),
                activity.aspectRatio
            )

            for (i in shapeLayouts.indices) {

                val shapeLayout = shapeLayouts.getOrNull(i)
                val collageLayout = collage.collageLayouts.getOrNull(i)

                // A layout without matching geometry, or geometry without a layout, is skipped and
                // adds no layoutItems entry, so later entries shift relative to shapeLayouts.
                if (shapeLayout == null || collageLayout == null) continue

                val touchPoints = collageLayout.shapePoints
                val shapes = shapeLayout.shapes

                // A single-shape collage passes index 0 directly. The !! on shapes and touchPoints
                // throws when either is null, which the outer catch absorbs.
                if (shapeCount == 1) {
                    shapes!!.getOrNull(0)?.reinitialize(
                        touchPoints!!.getOrNull(0),
                        offsetX,
                        offsetY,
                        activity.hasPremium,
                        0,
                        (screenWidth * scale.x).toInt(),
                        (screenHeight * scale.y).toInt()
                    )
                } else {
                    // Each shape j gets touch point j; when either is missing, that shape keeps
                    // its previous geometry.
                    for (j in 0 until shapeCount) {
                        val shape = shapes!!.getOrNull(j)
                        val touchPoint = touchPoints!!.getOrNull(j)

                        if (shape != null && touchPoint != null) {
                            shape.reinitialize(
                                touchPoint,
                                offsetX,
                                offsetY,
                                activity.hasPremium,
                                j,
                                (screenWidth * scale.x).toInt(),
                                (screenHeight * scale.y).toInt()
                            )
                        }
                    }
                }

                // The smallest vertex distance of each layout is stored; applyPadding divides it
                // by 500 to scale padding to the layout size.
                val minShape = getMinShapeDistance(shapes)
                layoutItems.add(minShape)
            }
        }

        // The view's stored cornerRadius and paddingDistance are reapplied to the current layout
        // so the new geometry keeps the current settings.
        applyCornerRadius(cornerRadius, shapeLayouts)

        // hasGradient is false here, so applyPadding gives every non-premium shape a minimum scale
        // of 0.3 × its fit scale and skips the re-centring step.
        applyPadding(
            paddingDistance,
            false,
            activity.hasPremium,
            shapeLayouts,
            layoutItems
        )

        // colorCode follows the border color only when it is already non-zero; setBorder applies
        // the same rule.
        if (colorCode != 0) {
            colorCode = borderPaintColor
        }

        setBorder(borderDistance, borderPaintColor)

        // The blur crop is recomputed with the ratio parts in place of screen sizes;
        // computeBlurRect depends only on their ratio, so the crop matches the new aspect.
        blurBitmap?.let {
            computeBlurRect(
                it.width.toFloat(),
                it.height.toFloat(),
                activity.baseScale,
                activity.baseRotation
            )
        }

        // The frame gets the collage's pixel size, with the height taken from screenWidth ×
        // scale.y as in centerCollage.
        val params = android.widget.RelativeLayout.LayoutParams(
            (screenWidth * scale.x).toInt(),
            (screenWidth * scale.y).toInt()
        )
        params.leftMargin = offsetX
        // The top margin is the app bar height, or 50 when the binding or app bar is missing, plus
        // offsetY; an app bar of 168 with offsetY 300 gives 468.
        params.topMargin =
            (activity.binding?.appBarLayout?.height ?: 50) +
                    offsetY
        val containterParams =
            android.widget.RelativeLayout.LayoutParams(
                params.width,
                params.height
            )
        containterParams.leftMargin = offsetX
        containterParams.topMargin = params.topMargin
        activity.binding?.apply {
            frameLayout7.apply {
                // Only containterParams is applied to the view; params serves as the source of the
                // size and margins.
                layoutParams = containterParams
                invalidate()
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * While a photo is dragged from shapeIndex over the shape at currentPosition, outlines the target
 * slot and draws a translucent enlarged copy of the dragged photo centred on the finger. If the
 * layout or either shape index is out of range, nothing is drawn.
 */
fun CollageActivity.CollageView.drawSelectionMagnifier(
    canvas: Canvas,
    shapeLayoutList: List<ShapeLayout>
) {

    val currentCollage =
        shapeLayoutList.getOrNull(currentCollageIndex)
            ?: return

    val shapes = currentCollage.shapes ?: return

    val sourceShape = shapes.getOrNull(shapeIndex) ?: return
    val targetShape = shapes.getOrNull(currentPosition) ?: return

    val sourceBitmap = sourceShape.bitmap
    val targetBounds = targetShape.bounds
    val sourceBounds = sourceShape.bounds

    val bitmapWidth = sourceBitmap.width.toFloat()
    val bitmapHeight = sourceBitmap.height.toFloat()

    // The factor fits the bitmap inside the source slot and then enlarges it by 1.5: bounds 300 ×
    // 200 with a 1200 × 800 bitmap give min(0.375, 0.375), so the copy is 450 × 300.
    val scaleFactor =
        ((sourceBounds.width() / bitmapWidth) * 1.5f).coerceAtMost(
            (sourceBounds.height() / bitmapHeight) * 1.5f
        )

    val scaledWidth = (bitmapWidth * scaleFactor).toInt()
    val scaledHeight = (bitmapHeight * scaleFactor).toInt()

    /** Cache scaled bitmap */
    if (cachedScaledBitmap == null || cachedSourceBitmap != sourceBitmap) {

        // The cache is rebuilt only when the source bitmap changes, so a change in the slot size
        // alone keeps the earlier scaled size. The old cached copy is recycled before it is
        // replaced.
        cachedScaledBitmap?.recycle()

        cachedScaledBitmap =
            Bitmap.createScaledBitmap(
                sourceBitmap,
                scaledWidth,
                scaledHeight,
                true
            )

        // Remembering the source is what lets later frames during the same drag reuse the scaled
        // copy.
        cachedSourceBitmap = sourceBitmap
    }

    /** Highlight target area */

    val highlightRect = RectF(
        targetBounds.left - (borderDistance / 4),
        targetBounds.top - (borderDistance / 4),
        targetBounds.right + (borderDistance / 4),
        targetBounds.bottom + (borderDistance / 4)
    )

    // The highlight is the target bounds grown by a quarter of borderDistance on each side; with
    // borderDistance 20, a 5 px band of borderPaintMove stays visible around the white fill drawn
    // next.
    canvas.drawRect(
        highlightRect,
        borderPaintMove
    )

    // A new white paint is built on each draw, carrying a CornerPathEffect with the view's
    // cornerRadius.
    val eraserPaint =
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            pathEffect =
                CornerPathEffect(cornerRadius)
        }

    // The white fill covers the inside of the highlight, so only the outer band stays visible
    // around the empty target.
    canvas.drawRect(
        targetBounds,
        eraserPaint
    )

    /** Draw magnified image */

    cachedScaledBitmap?.let { scaledBitmap ->

        val drawX = moveX - scaledBitmap.width / 2
        // The copy is centred on moveX and moveY; a 450 × 300 copy at (500, 800) is drawn from
        // (275, 650).
        val drawY = moveY - scaledBitmap.height / 2

        val paint = Paint().apply {
            // An alpha of 190 out of 255 leaves the copy about 75 % opaque, so the slot underneath
            // shows through.
            alpha = 190
        }

        canvas.drawBitmap(
            scaledBitmap,
            drawX,
            drawY,
            paint
        )
    }
}

/**
 * Returns a new blurred bitmap at 40 % of the input size. When blurValue is 0 or less it returns
 * the same input object. It returns null for a null input or when blurring fails, so callers must
 * handle null.
 */
fun blurBitmap(context: Context?, bitmap: Bitmap?, blurValue: Int): Bitmap? {
    if (bitmap == null) return null

    if (blurValue <= 0) return bitmap

    var finalBitmap: Bitmap? = null

    try {
        // Example: 1000 × 750 becomes 400 × 300. An input under 2 px on a side rounds to 0,
        // createScaledBitmap then throws IllegalArgumentException, and the RuntimeException catch
        // turns that into a null result.
        val height = (bitmap.height * 0.4f).roundToInt()
        val width = (bitmap.width * 0.4f).roundToInt()

        val inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
        val outputBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // A RenderScript context, script and two allocations are created on every call.
        val rs = RenderScript.create(context)

        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)

        // Set blur radius
        scriptIntrinsicBlur.setRadius(blurValue.toFloat())

        // Run script
        scriptIntrinsicBlur.setInput(tmpIn)
        // The radius is blurValue. ScriptIntrinsicBlur accepts radii in (0, 25]; a larger value
        // makes setRadius throw a RuntimeException subclass, so the method returns null.
        scriptIntrinsicBlur.forEach(tmpOut)

        // Copy result
        tmpOut.copyTo(outputBitmap)
        // Only the downscaled working copy is recycled; the caller's bitmap is left untouched.
        inputBitmap.recycle()

        finalBitmap = outputBitmap

    } catch (e: RuntimeException) {
        e.printStackTrace()
    } catch (e: OutOfMemoryError) {
        // On OutOfMemoryError, Utility.collectGarbage is called and the result stays null.
        Utility.collectGarbage()
        e.printStackTrace()
    }

    return finalBitmap
}

/**
 * Places the collage frame: it is centred horizontally, and vertically within the height left
 * after bottomPadding, shifted down by topPadding. Both frame sizes come from screenWidth times
 * the computeViewScale factors.
 */
fun CollageActivity.CollageView.centerCollage(
    screenWidth: Int,
    screenHeight: Int,
    topPadding: Float,
    bottomPadding: Float,
    baseScale: Float,
    baseRotation: Float

) {

    val scale = computeViewScale(baseScale, baseRotation)

    val totalWidth = screenWidth * scale.x
    val totalHeight = screenWidth * scale.y

    // Example: screenWidth 1080 and scale.x 0.9375 give a width of 1012.5, so offsetX = (1080 −
    // 1012.5) / 2 = 33.
    offsetX = ((screenWidth - totalWidth) / 2f).toInt()

    // Example: screenHeight 2000, bottomPadding 300, frame height 1350 and topPadding 0 give
    // offsetY = (2000 − 300 − 1350) / 2 = 175.
    offsetY =
        ((screenHeight - bottomPadding - totalHeight) / 2f +
                topPadding).toInt()
}

/**
 * Returns a new ARGB_8888 copy in which every pixel keeps the source alpha and takes the given
 * color (SRC_IN), giving a silhouette of the source; the source itself is not changed.
 */
fun tintBitmap(source: Bitmap, color: Int): Bitmap {
    val tinted = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(tinted)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.isFilterBitmap = true
    paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(source, 0f, 0f, paint)
    return tinted
}

/** Draws the first child of the sticker container onto the given canvas */
fun CollageActivity.drawStickerLayer(canvas: Canvas) {
    // Any exception while drawing the sticker layer is swallowed, so the canvas is simply left
    // without it.
    try {
        val group: ViewGroup = binding?.stickerContainer ?: return

        if (group.childCount > 0) {
            // Only the child at index 0 is drawn; any other children in the container are ignored.
            val child = group.getChildAt(0) ?: return

            if (child.width > 0 && child.height > 0) {
                // A new bitmap of the child's size is allocated on each call; a child with zero
                // width or height is skipped, because createBitmap rejects zero sizes.
                val layerBitmap = Bitmap.createBitmap(child.width, child.height, Bitmap.Config.ARGB_8888)
                val layerCanvas = Canvas(layerBitmap)
                // layout() puts the child at its own origin with its current size before it is
                // drawn into the offscreen canvas.
                child.layout(0, 0, child.width, child.height)
                child.draw(layerCanvas)
                // The layer is drawn at the canvas origin, with no offset for where the child sits
                // in its container.
                canvas.drawBitmap(layerBitmap, 0f, 0f, null)
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * Switches the view to a linear-gradient background. Both pattern paints get one shared
 * LinearGradient that starts at the top-right corner and points along the given angle, then a
 * redraw is requested. Invalid color or position arrays make LinearGradient throw, which is
 * printed and leaves the fresh paints without a shader.
 */
internal fun applyGradientBackground(
    view: CollageActivity.CollageView,
    angle: Double,
    colors: IntArray,
    positions: FloatArray
) {
    try {
        view.apply {

            // Mode 0 is shared by color, gradient and pattern backgrounds; applyBlurBackground
            // sets 1.
            backgroundMode = 0

            /** Initialize fresh paints */

            patternPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Fresh paints drop any earlier shader or color before the gradient is set.
            patternBackgrundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            /** Convert angle to radians for gradient */

            val radians = Math.toRadians(angle)

            // The gradient length equals the screen height, so the end point lies on a circle of
            // that radius around the canvas origin.
            val gradientRadius = screenHeight.toDouble()

            // Example: angle 60° and screenHeight 2000 give an end point of (1000, 1732) for a
            // gradient that starts at (screenWidth, 0).
            val endX = (gradientRadius * cos(radians)).toFloat()
            val endY =
                (gradientRadius * sin(radians)).toFloat()

            /** Create gradient shader */

            val gradientShader = LinearGradient(
                screenWidth.toFloat(), // start X
                0f,                    // start Y
                endX,                  // end X
                endY,                  // end Y
                colors,
                positions,
                Shader.TileMode.CLAMP
            )

            /** Apply shader to paints */

            patternPaint.shader = gradientShader
            // Both paints hold the same shader instance, so the frame area and the background are
            // drawn with one gradient.
            patternBackgrundPaint.shader = gradientShader

            postInvalidate()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Switches the view to a blurred-photo background. The photo at the view's blurPosition is blurred
 * with filterPosition as the radius, its crop is sized to the screen aspect, and a redraw is
 * requested. A filterPosition of -1 leaves everything unchanged. A bad blurPosition raises
 * ArrayIndexOutOfBoundsException, which is caught.
 */
fun CollageActivity.CollageView.applyBlurBackground(
    filterPosition: Int,
    screenWidth: Float,
    screenHeight: Float,
    collageBitmaps: Array<Bitmap?>?
) {

    if (filterPosition == -1) return

    try {

        // Initialize blur builder if required
        if (blurBuilderNormal == null) {
            // The BlurBuilderNormal is created once and kept on the view; it is not used in this
            // method.
            blurBuilderNormal = BlurBuilderNormal()
        }

        // Mode 1 is set before the blur is attempted and stays set even when blurBitmap returns
        // null.
        backgroundMode = 1

        // Create blurred bitmap of the photo at blurPosition
        blurBitmap = blurBitmap(
            context,
            collageBitmaps?.get(blurPosition),
            filterPosition
        )

        // Calculate blur rectangle and refresh view
        blurBitmap?.let { bitmap ->

            computeBlurRect(
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
                screenWidth,
                screenHeight
            )

            // A redraw is requested here only when the blur produced a bitmap; on failure the
            // view's blurBitmap property is null and no redraw is requested.
            postInvalidate()
        }

    } catch (e: ArrayIndexOutOfBoundsException) {

        // Prevents crash if blurPosition is invalid
        blurPosition.toString()

    } catch (e: Exception) {
    }
}
/**
 * Computes a centred crop of the bitmap with the same aspect as the last two arguments and stores
 * it in blurRectSrc; only their ratio matters. Example: a 400 × 300 bitmap with 1080 × 1920 gives
 * a needed height of 711 > 300, so the width becomes 1080 × 300 / 1920 = 168.75 and the crop is
 * (115, 0, 283, 300).
 */
fun CollageActivity.CollageView.computeBlurRect(
    bitmapWidth: Float,
    bitmapHeight: Float,
    screenWidth: Float,
    screenHeight: Float
) {

    var targetWidth: Float
    var targetHeight: Float = screenHeight * bitmapWidth / screenWidth

    // If the full bitmap width fits at the target aspect, the height is cropped; otherwise the
    // full height is kept and the width is cropped.
    if (targetHeight < bitmapHeight) {

        targetWidth = bitmapWidth

    } else {

        targetWidth = screenWidth * bitmapHeight / screenHeight
        targetHeight = bitmapHeight
    }

    val left = ((bitmapWidth - targetWidth) / 2).toInt()
    val top = ((bitmapHeight - targetHeight) / 2).toInt()

    // right and bottom are computed from the truncated left and top, so the crop can come out a
    // pixel narrower than the computed target.
    val right = (left + targetWidth).toInt()
    val bottom = (top + targetHeight).toInt()

    blurRectSrc.set(left, top, right, bottom)
}

/**
 * Stores the border width and color that the view draws with. colorCode is updated only when it is
 * already non-zero, then a redraw is requested.
 */
fun CollageActivity.CollageView.setBorder(distance: Float, color: Int) {

    try {

        borderDistance = distance
        borderPaintColor = color

        if (colorCode != 0) {
            colorCode = color
        }

        postInvalidate()

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Installs one click handler that dispatches on the clicked view's id across every editor button,
 * panel and ratio option. A per-view flag drops clicks while one is being handled and is
 * re-enabled after 500 ms. Many branches reset the flag at once, so only those that don't are
 * throttled. Any id that matches no earlier branch falls into the ratio branch at the end.
 */
fun View.setClickListeners(activity: CollageActivity) {

    val thisSetClick = this
    // The flag is local to each setClickListeners call, so every view has its own; performClick on
    // another view is not blocked by this one.
    var clickEnabled = true

    this.setOnClickListener(lambdaActivity@{ view ->

        if (!clickEnabled) return@lambdaActivity

        // Every branch that returns early sets the flag back first, because the 500 ms re-enable
        // posted at the end of the lambda is skipped on those paths.
        clickEnabled = false

        activity.stickerView?.setViewSelected(false)

        SpiralRoot.hideSystemUi(activity.window)

        activity.binding?.apply {
            val id = view.id
            // The when conditions are checked in order and the first match wins; filterBinding
            // comparisons fail when filterBinding is null.
            when {
                // Taps on the transparent overlays are absorbed without further action.
                id == layoutOptionTransperant.id ||
                        id == layoutOptionMenuTransperant.id -> {
                    clickEnabled = true
                    return@lambdaActivity
                }

                id == btnDone.id -> {
                    clickEnabled = true

                    // The app setting with key 133 is read as a boolean and counts as false when
                    // the DAO or the value is missing; the same check recurs in several branches
                    // below.
                    val locked =
                        RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                    // When the setting is false and an unlock banner shows, CollageActivityAction
                    // code 6 goes through showInterstitialAndRun; otherwise the tool panel closes
                    // straight back to the main menu.
                    if (
                        !locked &&
                        (clUnlockAll.visibility == View.VISIBLE ||
                                clUnlockAll1.visibility == View.VISIBLE)
                    ) {
                        activity.showInterstitialAndRun(
                            CollageActivity::class.java.name,
                            CollageActivityAction(activity, 6)
                        )
                    } else {
                        activity.hideToolbarViews()
                        layoutToolsOptions.visibility = View.GONE
                        appBarLayout.visibility = View.VISIBLE
                        layoutNewMenu.visibility = View.VISIBLE
                    }
                }

                id == btnFramesDone.id -> {
                    clickEnabled = true
                    // With paint mode active, closing frames goes through action code 7 instead of
                    // closing them directly.
                    if (activity.paintModeActive) {
                        activity.showInterstitialAndRun(
                            CollageActivity::class.java.name,
                            CollageActivityAction(activity, 7)
                        )
                    } else {
                        activity.hideToolbarViews()
                        appBarLayout.visibility = View.VISIBLE
                        layoutNewMenu.visibility = View.VISIBLE
                        layoutFrames.visibility = View.GONE
                        constraintLayout4.visibility = View.GONE
                        layoutStickersModule.visibility = View.GONE
                        activity.hideEditMenus()
                    }
                }

                id == btnAddPhoto.id -> {
                    clickEnabled = true
                    activity.clearActiveSelection()

                    // && binds before ||, so this reads (under 15 and square) or (under 20 and not
                    // square); 17 photos are refused in square mode but allowed otherwise.
                    if (activity.selectedMedia.size < 15 && activity.isSquareMode || activity.selectedMedia.size < 20 && !activity.isSquareMode) {
                        layoutCollageLayouts.visibility = View.GONE
                        layoutAdjustSeekbar.visibility = View.GONE
                        seekbarBlurContainer.visibility = View.GONE
                        layoutRatios.visibility = View.GONE
                        inflateFrameFilter.visibility = View.GONE
                        layoutOptionTransperant.visibility = View.GONE
                        layoutOptionMenuTransperant.visibility = View.GONE
                        // The global appOpenDisabled flag is set, and the filter cache cleared,
                        // before the picker is launched.
                        appOpenDisabled = true
                        activity.filterCache.clear()
                        btnSavePremium.visibility = View.GONE
                        btnSaveFree.visibility = View.GONE
                        activity.prepareImagePicker()

                        // The system photo picker is used when available; otherwise
                        // ACTION_OPEN_DOCUMENT lets the user choose several images.
                        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity)) {
                            activity.pickMediaLauncher?.launch(
                                PickVisualMediaRequest.Builder()
                                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                    .build()
                            )
                        } else {
                            activity.documentPickerLauncher?.launch(
                                Intent(Intent.ACTION_OPEN_DOCUMENT)
                                    .addCategory(Intent.CATEGORY_OPENABLE)
                                    .setType("image/*")
                                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                    .putExtra("collage_number", 0)
                            )
                        }
                    } else {
                        // When the limit is reached, a long toast with gallery_no_more formatted
                        // with pageSize is shown centred, using half of the toast's default
                        // offsets.
                        val message = activity.getString(
                            R.string.gallery_no_more,
                            pageSize
                        )
                        val toast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
                        val xoffset = toast.xOffset / 2
                        val yoffset = toast.yOffset / 2
                        toast.setGravity(Gravity.CENTER, xoffset, yoffset)
                        toast.show()
                    }
                }

                id == btnSaveFree.id ||
                        id == btnSavePremium.id -> {
                    clickEnabled = true
                    activity.clearActiveSelection()
                    appBarLayout.visibility = View.VISIBLE
                    layoutNewMenu.visibility = View.VISIBLE

                    // Doodle premium or lock state takes precedence and hands action code 8 to
                    // showInterstitialAndRun.
                    if (activity.isDoodlePremium || activity.isDoodleLocked) {
                        activity.showInterstitialAndRun(
                            CollageActivity::class.java.name,
                            CollageActivityAction(activity, 8)
                        )
                        return@lambdaActivity
                    }

                    // Closes the first open panel in this order: edit menu, stickers, frames,
                    // tools; only when none is open does the save action (code 9) run.
                    if (inflateFrameFilter.visibility == View.VISIBLE) {
                        inflateFrameFilter.visibility = View.GONE
                        layoutOptionTransperant.visibility = View.GONE
                        layoutOptionMenuTransperant.visibility = View.GONE
                        activity.hideEditMenus()
                    } else if (layoutStickersModule.visibility == View.VISIBLE) {
                        layoutStickersModule.visibility = View.GONE
                    } else if (layoutFrames.visibility == View.VISIBLE) {
                        layoutFrames.visibility = View.GONE
                    } else if (layoutToolsOptions.visibility == View.VISIBLE) {
                        layoutToolsOptions.visibility = View.GONE
                    } else {
                        activity.showInterstitialAndRun(
                            "CollageActivity",
                            CollageActivityAction(activity, 9)
                        )
                    }
                }

                // Both export buttons hand CollageBindingAction code 1 to showInterstitialAndRun.
                id == btnExport.id || id == btnExport1.id -> {
                    clickEnabled = true
                    activity.showInterstitialAndRun(
                        "CollageActivity",
                        CollageBindingAction(this, activity, 1)
                    )
                }

                id == tvSave.id -> {
                    clickEnabled = true
                    activity.clearActiveSelection()
                    // The same close-first order as the save buttons, with the doodle editor
                    // added; the save itself runs only when nothing is open, and any exception is
                    // swallowed.
                    try {
                        appBarLayout.visibility = View.VISIBLE
                        layoutNewMenu.visibility = View.VISIBLE

                        if (inflateFrameFilter.visibility == View.VISIBLE) {
                            inflateFrameFilter.visibility = View.GONE
                            layoutOptionTransperant.visibility = View.GONE
                            layoutOptionMenuTransperant.visibility = View.GONE
                            activity.hideEditMenus()
                            return@lambdaActivity
                        }
                        if (layoutStickersModule.visibility == View.VISIBLE) {
                            layoutStickersModule.visibility = View.GONE
                            return@lambdaActivity
                        }
                        if (layoutFrames.visibility == View.VISIBLE) {
                            layoutFrames.visibility = View.GONE
                            return@lambdaActivity
                        }
                        // The doodle branch runs only when its container is visible and the
                        // fragment exists under the DoodleViewDialogFragment tag.
                        if (fragmentContainerDoodle.visibility == View.VISIBLE &&
                            activity.supportFragmentManager.findFragmentByTag("DoodleViewDialogFragment") != null
                        ) {
                            // An unlocked, non-premium doodle is closed in place: drawing stops,
                            // the undo and redo icons are disabled, and the main menu returns.
                            if (!activity.isDoodleLocked && !activity.isDoodlePremium) {
                                actionUndo.visibility = View.GONE
                                actionRedo.visibility = View.GONE
                                imageView7.visibility = View.GONE
                                fragmentContainer.visibility = View.GONE
                                fragmentContainerDoodle.visibility = View.GONE
                                imageView19.visibility = View.VISIBLE
                                tvSave.text = activity.resources.getString(R.string.save)
                                activity.doodleView?.drawingEnabled = false
                                actionUndo.setIconEnabled(false, activity)
                                actionRedo.setIconEnabled(false, activity)
                                activity.hideToolbarViews()
                                layoutToolsOptions.visibility = View.GONE
                                appBarLayout.visibility = View.VISIBLE
                                layoutNewMenu.visibility = View.VISIBLE
                                val actionBar = activity.supportActionBar
                                actionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
                                // The premium save button replaces tvSave when the doodle, the
                                // collage or paint mode uses premium items.
                                if ((activity.doodleView?.premiums == true) ||
                                    activity.usesPremiumItems || activity.paintModeActive
                                ) {
                                    btnSavePremium.visibility = View.VISIBLE
                                    tvSave.visibility = View.GONE
                                } else {
                                    btnSavePremium.visibility = View.GONE
                                    tvSave.visibility = View.VISIBLE
                                }
                                return@lambdaActivity
                            }
                            // A locked or premium doodle hands action code 10 to
                            // showInterstitialAndRun instead of being closed.
                            activity.showInterstitialAndRun(
                                CollageActivity::class.java.name,
                                CollageActivityAction(activity, 10)
                            )
                            return@lambdaActivity
                        }
                        if (layoutToolsOptions.visibility == View.VISIBLE) {
                            layoutToolsOptions.visibility = View.GONE
                            return@lambdaActivity
                        }
                        // The exit message is set and mainLayout faded in before SaveCollageBlock
                        // is launched in the lifecycle scope.
                        CollageActivity.setExitMessage(thisSetClick.resources.getString(R.string.no_thanks))
                        fadeInView(mainLayout)
                        activity.lifecycleScope.launch(block = SaveCollageBlock(activity, null))
                    } catch (_: Exception) {
                    }
                }

                id == imageView19.id -> {
                    // This branch does not reset the flag, so repeated taps are dropped for 500
                    // ms.
                    activity.startActivity(
                        Intent(
                            activity,
                            CollageInfoActivity::class.java
                        )
                    )
                }

                // Opens the text editor in fragmentContainer and hides the doodle container;
                // imageView2 is shown only when setting 133 is false.
                id == menuText.id || id == relativeLayout6.id -> {
                    clickEnabled = true
                    fragmentContainer.visibility = View.VISIBLE
                    fragmentContainerDoodle.visibility = View.GONE

                    appBarLayout.visibility = View.GONE
                    activity.hideToolbarViews()
                    val isLocked =
                        RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                    if (!isLocked) {
                        imageView2.visibility = View.VISIBLE
                    }
                    layoutNewMenu.visibility = View.GONE
                    layoutToolsOptions.visibility = View.GONE
                    activity.showText = false
                    activity.collageView?.invalidate()
                    activity.currentFilterName = ""
                    // An existing doodle fragment is removed, and executePendingTransactions makes
                    // the removal finish before the text editor opens.
                    val fragment =
                        activity.supportFragmentManager.findFragmentByTag("DoodleViewDialogFragment") as? DoodleViewDialogFragment
                    fragment?.let {
                        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                        fragmentTransaction.remove(it)
                        fragmentTransaction.commit()
                        activity.supportFragmentManager.executePendingTransactions()
                    }
                    // All canvas texts are deselected, and selectTextAt(-1) clears the selection
                    // index before openTextEditor.
                    activity.textLayout?.textViews?.forEach { (it as? CanvasTextView)?.setTextSelected(false) }
                    activity.selectTextAt(-1)
                    activity.openTextEditor()
                }

                // Shows the template tools under a "Template" title with cancel instead of done,
                // and stops doodle drawing.
                id == menuTemplate.id -> {
                    clickEnabled = true
                    activity.clearActiveSelection()
                    appBarLayout.visibility = View.GONE
                    activity.hideToolbarViews()
                    rvFilter.visibility = View.GONE
                    layoutToolsOptions.visibility = View.VISIBLE
                    relativeLayout19.visibility = View.VISIBLE
                    layoutCollageLayouts.visibility = View.GONE
                    layoutAdjustSeekbar.visibility = View.GONE
                    layoutRatios.visibility = View.GONE
                    constraintLayout1.visibility = View.GONE
                    // When isOfflineMode is false, the no-internet panel is shown and both image
                    // views are hidden; when it is true, imageView24 is shown and the panel
                    // hidden.
                    if (!activity.isOfflineMode) {
                        imageView24.visibility = View.GONE
                        imageView25.visibility = View.GONE
                        includeOffline1.layoutNoInternet.visibility = View.VISIBLE
                    } else {
                        imageView24.visibility = View.VISIBLE
                        imageView25.visibility = View.GONE
                        includeOffline1.layoutNoInternet.visibility = View.GONE
                    }
                    layoutNewMenu.visibility = View.GONE
                    btnDone.visibility = View.GONE
                    textView1.visibility = View.VISIBLE
                    textView1.text = "Template"
                    clUnlockAll.visibility = View.GONE
                    btnCancel.visibility = View.VISIBLE
                    tabLayout3.visibility = View.GONE
                    activity.doodleView?.drawingEnabled = false
                }

                // Opens the layout tools. Square mode goes to the ratio tab; other modes go to the
                // layout list and choose the save buttons.
                id == menuLayout.id || id == relativeLayout17.id -> {
                    clickEnabled = true
                    activity.clearActiveSelection()
                    appBarLayout.visibility = View.GONE
                    activity.hideToolbarViews()
                    rvFilter.visibility = View.GONE
                    layoutToolsOptions.visibility = View.VISIBLE
                    layoutOptionTransperant.visibility = View.GONE
                    layoutOptionMenuTransperant.visibility = View.GONE
                    constraintLayout4.visibility = View.GONE

                    // In square mode the tab strip is made INVISIBLE rather than GONE, so it keeps
                    // its space while tab 3 is selected.
                    if (activity.isSquareMode) {
                        tabLayout3.visibility = View.INVISIBLE
                        tabLayout3.getTabAt(3)?.select()
                        btnDone.visibility = View.VISIBLE
                        textView15.visibility = View.VISIBLE
                        textView14.setText(R.string.ratio)
                        layoutRatios.visibility = View.VISIBLE
                    } else {
                        tabLayout3.visibility = View.VISIBLE
                        tabLayout3.getTabAt(0)?.select()
                        layoutCollageLayouts.visibility = View.VISIBLE
                        btnDone.visibility = View.VISIBLE
                        textView15.visibility = View.GONE
                        textView14.setText(R.string.layout)
                        // There are three outcomes: a premium thumb shows the premium save button
                        // with the unlock banner, a free one shows the free save button with the
                        // banner, and otherwise tvSave shows alone. The banner only appears when
                        // setting 133 is false, and nothing changes when collageThumb is null.
                        val donModel = activity.collageThumb
                        donModel?.let {
                            val isLocked = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                            if (!isLocked && it.premium) {
                                btnSavePremium.visibility = View.VISIBLE
                                btnSaveFree.visibility = View.GONE
                                tvSave.visibility = View.GONE
                                clUnlockAll.visibility = View.VISIBLE
                            } else {
                                val isLocked2 = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                                if (!isLocked2 && it.free
                                ) {
                                    btnSaveFree.visibility = View.VISIBLE
                                    tvSave.visibility = View.GONE
                                    btnSavePremium.visibility = View.GONE
                                    clUnlockAll.visibility = View.VISIBLE
                                } else {
                                    btnSavePremium.visibility = View.GONE
                                    btnSaveFree.visibility = View.GONE
                                    tvSave.visibility = View.VISIBLE
                                    clUnlockAll.visibility = View.GONE
                                }
                            }
                        }
                    }
                    layoutNewMenu.visibility = View.GONE
                    btnCancel.visibility = View.GONE
                    textView1.visibility = View.GONE
                    activity.doodleView?.drawingEnabled = false
                }

                // Opens the background tools with every sub-list hidden, so btnBackgroundDone and
                // btnCancel start at the background-type level.
                id == menuBackground.id || id == relativeLayout14.id -> {
                    clickEnabled = true
                    activity.clearActiveSelection()
                    appBarLayout.visibility = View.GONE
                    activity.hideToolbarViews()
                    relativeLayout19.visibility = View.GONE
                    layoutNewMenu.visibility = View.GONE
                    rvFilter.visibility = View.GONE
                    constraintLayout1.visibility = View.GONE
                    layoutToolsOptions.visibility = View.VISIBLE
                    constraintLayout4.visibility = View.VISIBLE
                    layoutCollageLayouts.visibility = View.GONE
                    listBackgroundsOffline.visibility = View.GONE
                    colorSeekBar1.visibility = View.GONE
                    listGradient.visibility = View.GONE
                    btnDone.visibility = View.GONE
                    btnCancel.visibility = View.VISIBLE
                    textView1.visibility = View.VISIBLE
                    textView1.text = "Background"
                    clUnlockAll.visibility = View.GONE
                    tabLayout3.visibility = View.GONE
                    btnBackgroundDone.visibility = View.VISIBLE
                }

                // Opens the sticker module and stops doodle drawing; handleCollageTouch ignores
                // touches while this module is visible.
                id == menuSticker.id || id == relativeLayout18.id -> {
                    clickEnabled = true
                    activity.clearActiveSelection()
                    appBarLayout.visibility = View.GONE
                    activity.hideToolbarViews()
                    layoutStickersModule.visibility = View.VISIBLE
                    layoutNewMenu.visibility = View.GONE
                    layoutAdjustSeekbar.visibility = View.GONE
                    rvFilter.visibility = View.GONE
                    constraintLayout1.visibility = View.GONE
                    activity.doodleView?.drawingEnabled = false
                }

                // Opens the frames panel and closes the tool panel; btnFramesDone closes it again.
                id == menuFrame.id || id == relativeLayout16.id -> {
                    clickEnabled = true
                    activity.clearActiveSelection()
                    appBarLayout.visibility = View.GONE
                    activity.hideToolbarViews()
                    rvFilter.visibility = View.GONE
                    layoutNewMenu.visibility = View.GONE
                    layoutStickersModule.visibility = View.GONE
                    constraintLayout1.visibility = View.GONE
                    layoutFrames.visibility = View.VISIBLE
                    layoutToolsOptions.visibility = View.GONE
                    activity.doodleView?.drawingEnabled = false
                }

                // Opens the filter list inside the tool panel under a "Filter" title, then
                // setupFilters fills it.
                id == menuFilter.id || id == relativeLayout15.id -> {
                    clickEnabled = true
                    activity.clearActiveSelection()
                    appBarLayout.visibility = View.GONE
                    activity.hideToolbarViews()
                    layoutStickersModule.visibility = View.GONE
                    layoutNewMenu.visibility = View.GONE
                    constraintLayout1.visibility = View.GONE
                    layoutToolsOptions.visibility = View.VISIBLE
                    rvFilter.visibility = View.VISIBLE
                    layoutCollageLayouts.visibility = View.GONE
                    constraintLayout4.visibility = View.GONE
                    tabLayout3.visibility = View.GONE
                    btnDone.visibility = View.GONE
                    clUnlockAll.visibility = View.GONE
                    btnCancel.visibility = View.VISIBLE
                    textView1.visibility = View.VISIBLE
                    textView1.text = "Filter"
                    activity.doodleView?.drawingEnabled = false

                    // Setup Adapter
                    activity.setupFilters()
                }

                // The store is opened on the sticker page through storeLauncher after the click is
                // tracked; btnStoreFrame does the same for frames.
                id == btnStoreSticker.id -> {
                    clickEnabled = true
                    trackHomeMenuClick(activity, "collage_store_sticker")
                    activity.storeLauncher?.launch(
                        Intent(activity, NewStoreActivity::class.java)
                            .putExtra("is_from_page", "Sticker")
                    )
                }

                // Closes the tool panels and returns to the main menu without any unlock check.
                id == btnCloseOptions.id -> {
                    clickEnabled = true
                    activity.hideToolbarViews()
                    layoutCollageLayouts.visibility = View.GONE
                    constraintLayout4.visibility = View.GONE
                    layoutStickersModule.visibility = View.GONE
                    appBarLayout.visibility = View.VISIBLE
                    layoutNewMenu.visibility = View.VISIBLE
                }

                id == btnStoreFrame.id -> {
                    clickEnabled = true
                    trackHomeMenuClick(activity, "collage_store_frame")
                    activity.storeLauncher?.launch(
                        Intent(activity, NewStoreActivity::class.java)
                            .putExtra("is_from_page", "Frame")
                    )
                }

                // Shows the doodle container and removes any fragment under the
                // DoodleViewDialogFragment tag before showDoodleDialog is called.
                id == menuDoodle.id -> {
                    clickEnabled = true
                    fragmentContainer.visibility = View.GONE
                    fragmentContainerDoodle.visibility = View.VISIBLE
                    val locked =
                        RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                    if (!locked) {
                        imageView2.visibility = View.VISIBLE
                    }
                    layoutNewMenu.visibility = View.GONE
                    activity.collageView?.invalidate()

                    if (activity.supportFragmentManager
                            .findFragmentByTag("DoodleViewDialogFragment") as DoodleViewDialogFragment? != null
                    ) {
                        activity.removeFragmentByTag("DoodleViewDialogFragment")
                    }
                    activity.showDoodleDialog()
                }

                id == actionUndo.id -> {
                    clickEnabled = true
                    activity.doodleView?.undo()
                    // After undo, both lock flags copy doodleView.premiums and fall to false when
                    // there is no doodle view; redo below follows the same steps.
                    activity.isDoodleLocked = activity.doodleView?.premiums == true
                    activity.isDoodlePremium = activity.doodleView?.premiums == true
                    activity.updateUndoRedoState()
                }

                id == actionRedo.id -> {
                    clickEnabled = true
                    activity.doodleView?.redo()
                    activity.isDoodleLocked = activity.doodleView?.premiums == true
                    activity.isDoodlePremium = activity.doodleView?.premiums == true
                    activity.updateUndoRedoState()
                }

                // Opens the save dialog with CollageSaveModeCallback code 2 and the flags given.
                id == imageView7.id -> {
                    clickEnabled = true
                    activity.showSaveDialog(
                        false,
                        CollageSaveModeCallback(
                            activity,
                            this,
                            2
                        ), false, true
                    )
                }

                // ----------------------------------------
                // Filter Binding Click Listeners
                // ----------------------------------------

                id == activity.filterBinding?.btnCrop?.id -> {
                    // Crops the selected photo: current layout and shape index default to 0 when
                    // the view is missing. An out-of-range index throws, and the catch means
                    // purchaseCallback is not set.
                    clickEnabled = true
                    try {
                        activity.prepareCrop()
                        val collageView = activity.collageView
                        val currentIndex = collageView?.currentCollageIndex ?: 0
                        val shapes = activity.shapeLayouts[currentIndex].shapes
                        val collageView2 = activity.collageView
                        val shapeIndex = collageView2?.shapeIndex ?: 0
                        activity.openCropper(
                            shapes[shapeIndex].bitmap,
                            "1:1"
                        )
                        // The purchase callback is set only after openCropper has returned without
                        // an exception.
                        activity.purchaseCallback = CollageActivityAction(
                            activity,
                            4
                        )
                    } catch (_: Exception) {
                    }
                }

                // Each photo transform button passes its own code to applyShapeColor, which
                // forwards it to the selected shape. These branches don't reset the flag, so a
                // second tap within 500 ms is ignored.
                id == activity.filterBinding?.btnZoomIn?.id -> {
                    activity.collageView?.let {
                        applyShapeColor(it, 8, activity.shapeLayouts)
                    }
                }

                id == activity.filterBinding?.btnZoomOut?.id -> {
                    activity.collageView?.let {
                        applyShapeColor(it, 9, activity.shapeLayouts)
                    }
                }

                id == activity.filterBinding?.btnMoveLeft?.id -> {
                    activity.collageView?.let {
                        applyShapeColor(it, 10, activity.shapeLayouts)
                    }
                }

                id == activity.filterBinding?.btnMoveRight?.id -> {
                    activity.collageView?.let {
                        applyShapeColor(it, 11, activity.shapeLayouts)
                    }
                }

                id == activity.filterBinding?.btnMoveUp?.id -> {
                    activity.collageView?.let {
                        applyShapeColor(it, 12, activity.shapeLayouts)
                    }
                }

                id == activity.filterBinding?.btnMoveDown?.id -> {
                    activity.collageView?.let {
                        applyShapeColor(it, 13, activity.shapeLayouts)
                    }
                }

                // With no background sub-list open, this confirms the background; with one open,
                // it returns to the type list and commits what was picked.
                id == btnBackgroundDone.id -> {
                    clickEnabled = true
                    if (listGradient.visibility != View.VISIBLE &&
                        listBackgroundsOffline.visibility != View.VISIBLE &&
                        seekbarBlurContainer.visibility != View.VISIBLE &&
                        nsColor.visibility != View.VISIBLE
                    ) {
                        val locked =
                            RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                        // The interstitial (action code 5) runs when setting 133 is false and
                        // clUnlockAll shows, or whenever clUnlockAll1 shows.
                        if (!locked && clUnlockAll.visibility == View.VISIBLE ||
                            clUnlockAll1.visibility == View.VISIBLE
                        ) {
                            activity.showInterstitialAndRun(
                                ActivityCollageBinding::class.java.name,
                                CollageActivityAction(activity, 5)
                            )
                        } else {
                            activity.doodleView?.drawingEnabled = false
                            tvSave.text = thisSetClick.resources.getString(R.string.save)
                            activity.hideToolbarViews()
                            btnBackgroundDone.visibility = View.GONE
                            layoutToolsOptions.visibility = View.GONE
                            appBarLayout.visibility = View.VISIBLE
                            layoutNewMenu.visibility = View.VISIBLE
                            activity.hideEditMenus()
                        }
                    } else {
                        listGradient.visibility = View.GONE
                        layoutBackgroundTypes.visibility = View.GONE
                        colorSeekBar1.visibility = View.GONE
                        seekbarBlurContainer.visibility = View.GONE
                        listBackgroundsOffline.visibility = View.GONE
                        layoutBackgroundTypes.visibility = View.VISIBLE
                        clUnlockAll.visibility = View.GONE
                        nsColor.visibility = View.GONE
                        textView1.text = "Background"

                        // The picture tapped in the list (previewBitmap) is committed as the saved pattern.
                        activity.previewBitmap?.let { activity.applyPatternBackground(it) }
                        // After the preview is committed, the background is applied by priority: a
                        // saved pattern first, then color or reset when the gradient is incomplete
                        // or not selected, and the gradient last. A gradientAngle of exactly 0.0
                        // counts as no gradient.
                        if (activity.savedPatternBitmap != null && activity.hasPatternBackground()) {
                            // Fill patterns use mode 1 and tiled patterns mode 0; the same bitmap
                            // is passed as both pattern and original.
                            if (activity.isPatternFill()) {
                                activity.patternFillMode = 1
                                activity.collageView?.setPatternBitmap(
                                    activity,
                                    activity.savedPatternBitmap,
                                    activity.savedPatternBitmap,
                                    activity.patternFillMode
                                )
                            } else {
                                activity.patternFillMode = 0
                                activity.collageView?.setPatternBitmap(
                                    activity,
                                    activity.savedPatternBitmap,
                                    activity.savedPatternBitmap,
                                    activity.patternFillMode
                                )
                            }
                            // This must follow setPatternBitmap, because that call writes the
                            // pattern back into previewBitmap.
                            activity.previewBitmap = null
                        } else if (activity.gradientAngle == 0.0 ||
                            activity.gradientColors.isEmpty() ||
                            activity.gradientPositions.isEmpty() ||
                            !activity.hasGradientBackground()
                        ) {
                            // A non-zero color with the color background active is applied;
                            // otherwise the background is reset below.
                            if (activity.backgroundColor != 0 && activity.hasColorBackground()) {
                                activity.collageView?.let {
                                    setPatternColor(it, activity.backgroundColor)
                                }
                                activity.pendingBackgroundColor = 0
                            } else {
                                activity.patternFillMode = 0
                                activity.isPatternFilled = false
                                activity.pendingBackgroundColor = 0
                                activity.collageView?.let {
                                    // As an ARGB int, -1 is 0xFFFFFFFF, opaque white, which is the
                                    // reset background.
                                    setPatternColor(it, -1)
                                }
                            }
                        } else {
                            activity.collageView?.let {
                                applyGradientBackground(
                                    it,
                                    activity.gradientAngle,
                                    activity.gradientColors,
                                    activity.gradientPositions
                                )
                            }
                            // The pending gradient is cleared only after the gradient has been
                            // applied.
                            activity.pendingGradientAngle = 0.0
                            activity.pendingGradientColors = IntArray(0)
                            activity.pendingGradientPositions = FloatArray(0)
                        }
                    }
                }

                id == btnCancel.id -> {
                    clickEnabled = true
                    val locked =
                        RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                    // Unlike btnBackgroundDone, the setting check covers both banners here; a
                    // locked state hands CollageBindingAction code 0 to showInterstitialAndRun.
                    if (!locked &&
                        (clUnlockAll.visibility == View.VISIBLE ||
                                clUnlockAll1.visibility == View.VISIBLE)
                    ) {
                        activity.showInterstitialAndRun(
                            ActivityCollageBinding::class.java.name,
                            CollageBindingAction(this, activity, 0)
                        )
                    } else {
                        // With no sub-list open, the whole tool panel closes; otherwise it returns
                        // to the type list and clears the offline adapter's selection.
                        if (listGradient.visibility != View.VISIBLE &&
                            listBackgroundsOffline.visibility != View.VISIBLE &&
                            seekbarBlurContainer.visibility != View.VISIBLE &&
                            nsColor.visibility != View.VISIBLE
                        ) {
                            activity.doodleView?.drawingEnabled = false
                            tvSave.text = activity.resources.getString(R.string.save)
                            activity.hideToolbarViews()
                            btnBackgroundDone.visibility = View.GONE
                            layoutToolsOptions.visibility = View.GONE
                            appBarLayout.visibility = View.VISIBLE
                            layoutNewMenu.visibility = View.VISIBLE
                            activity.hideEditMenus()
                        } else {
                            listGradient.visibility = View.GONE
                            listBackgroundsOffline.visibility = View.GONE
                            layoutBackgroundTypes.visibility = View.VISIBLE
                            colorSeekBar1.visibility = View.GONE
                            seekbarBlurContainer.visibility = View.GONE
                            nsColor.visibility = View.GONE
                            activity.offlineAdapter?.clearSelection()
                            textView1.text = "Background"
                            activity.hideEditMenus()
                        }

                        // The pending choice is promoted to the current background in this
                        // priority: preview pattern, then pending gradient, then pending color.
                        // Each path clears its pending value and sets exactly one of the three
                        // selected flags.
                        val previewBitmap = activity.previewBitmap
                        if (previewBitmap != null) {
                            activity.applyPatternBackground(previewBitmap)
                            activity.isPatternFilled = activity.patternFillMode == 1
                            activity.previewBitmap = null
                            activity.gradientAngle = 0.0
                            activity.gradientColors = IntArray(0)
                            activity.gradientPositions = FloatArray(0)
                            activity.backgroundColor = 0
                            activity.patternSelected = true
                            activity.gradientSelected = false
                            activity.colorSelected = false
                        } else {
                            val pendingAngle = activity.pendingGradientAngle
                            val pendingColors = activity.pendingGradientColors
                            // A pending gradient counts only when its angle is non-zero and both
                            // arrays are non-empty.
                            if (pendingAngle != 0.0 &&
                                pendingColors.isNotEmpty() &&
                                activity.pendingGradientPositions.isNotEmpty()
                            ) {
                                activity.gradientAngle = pendingAngle
                                activity.pendingGradientAngle = 0.0
                                activity.gradientColors = pendingColors
                                activity.pendingGradientColors = IntArray(0)
                                activity.gradientPositions = activity.pendingGradientPositions
                                activity.pendingGradientPositions = FloatArray(0)
                                activity.patternSelected = false
                                activity.gradientSelected = true
                                activity.colorSelected = false
                            } else {
                                val pendingColor = activity.pendingBackgroundColor
                                // A pending color of 0 means none was picked, and the current
                                // color is kept.
                                if (pendingColor != 0) {
                                    activity.backgroundColor = pendingColor
                                    activity.pendingBackgroundColor = 0
                                    activity.patternSelected = false
                                    activity.gradientSelected = false
                                    activity.colorSelected = true
                                }
                            }
                        }
                    }
                }

                // Logs the reset and returns the background to mode 0; in square mode, it also
                // rebuilds the collage at 9:16 and applies a default gradient.
                id == btnReset.id -> {
                    clickEnabled = true
                    val bundle = Bundle()
                    bundle.putString(
                        "menu",
                        if (activity.isSquareMode) {
                            "Scrapbook_reset"
                        } else {
                            "Collage_reset"
                        }
                    )
                    activity.firebaseAnalytics?.logEvent("COLLAGE", bundle)
                    btnReset.visibility = View.GONE
                    activity.collageView?.backgroundMode = 0
                    // Missing pattern paints are created so later background calls have paints to
                    // set.
                    if (activity.collageView?.patternPaint == null) {
                        activity.collageView?.patternPaint =
                            Paint(Paint.ANTI_ALIAS_FLAG)
                    }
                    if (activity.collageView?.patternBackgrundPaint == null) {
                        activity.collageView?.patternBackgrundPaint =
                            Paint(Paint.ANTI_ALIAS_FLAG)
                    }
                    if (activity.isSquareMode) {
                        val isLocked =
                            RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                        if (!isLocked) {
                            imageView2.visibility = View.VISIBLE
                        }
                        // baseScale and baseRotation hold the ratio parts, so 9 and 16 select 9:16
                        // before rebuildCollage runs.
                        activity.baseScale = 9f
                        activity.baseRotation = 16f
                        activity.collageView?.apply {
                            this.rebuildCollage(
                                activity,
                                activity.screenWidth,
                                activity.screenHeight
                            )
                        }
                        // The default gradient uses these two colors at 2 % and 65 % of its
                        // length, drawn at 60°.
                        val colorList =
                            arrayListOf(Color.parseColor("#BCD5EE"), Color.parseColor("#ffffff"))
                        val positionList = arrayListOf(0.02f, 0.65f)
                        activity.collageView?.apply {
                            applyGradientBackground(this, 60.0, colorList.toIntArray(), positionList.toFloatArray())
                        }
                        activity.setSavedRatio(ratio9x16.id)
                    }
                }

                // Resets the border controls to 3, 10 and 15 with matching labels, then applies a
                // corner radius of 10, a padding of 15 and a size progress of 3 (scale 0.985) to
                // the current layout.
                id == btnResetBorder.id -> {
                    clickEnabled = true
                    val fill = activity.collageView
                    val currentIndex = fill?.currentCollageIndex ?: -1
                    val collageLayout = activity.shapeLayouts.getOrNull(currentIndex)
                    // The view model resets the stored layout named by the current shape layout;
                    // nothing is reset when the index is out of range.
                    collageLayout?.let { layout ->
                        activity.viewModel?.resetLayout(layout.layoutName)
                    }
                    seekBar1.progress = 3
                    textView16.text = "3"
                    seekBar2.progress = 10
                    textView17.text = "10"
                    seekBar3.progress = 15
                    textView18.text = "15"

                    activity.collageView?.apply {
                        applyCornerRadius(10f, activity.shapeLayouts)
                    }

                    activity.collageView?.apply {
                        // isSquareMode is passed as hasPremiumFeature, so in square mode only the
                        // border inset is applied and the scale limits stay unchanged.
                        applyPadding(15f, false, activity.isSquareMode, activity.shapeLayouts, activity.layoutItems)
                    }

                    activity.collageView?.apply {
                        val matrix = activity.collageView?.sizeMatrix ?: Matrix()
                        // The screen width goes in as the third argument, which applySizeScale
                        // uses as a length to find the pivot; with no sizeMatrix, a new Matrix is
                        // scaled but not stored.
                        applySizeScale(matrix, 3, activity.screenWidth)
                    }
                }

                id == activity.filterBinding?.btnClose?.id -> {
                    activity.hideEditMenus()
                }

                id == activity.filterBinding?.btnFilter?.id -> {
                    layoutCollageLayouts.visibility = View.GONE
                    layoutAdjustSeekbar.visibility = View.GONE
                    seekbarBlurContainer.visibility = View.GONE
                    layoutRatios.visibility = View.GONE
                    inflateFrameFilter.visibility = View.GONE
                    layoutOptionTransperant.visibility = View.GONE
                    layoutOptionMenuTransperant.visibility = View.GONE
                    // The edit panels are hidden, then menuFilter's own handler runs through
                    // performClick.
                    menuFilter.performClick()
                }

                id == activity.filterBinding?.btnFlipHorizontal?.id -> {
                    activity.collageView?.let {
                        applyShapeColor(it, 4, activity.shapeLayouts)
                    }
                }

                // Replace uses replaceMediaLauncher with the photo picker, but the document
                // fallback goes through documentPickerLauncher with the same intent as adding
                // photos.
                id == activity.filterBinding?.btnReplace?.id -> {
                    inflateFrameFilter.visibility = View.GONE
                    layoutOptionTransperant.visibility = View.GONE
                    layoutOptionMenuTransperant.visibility = View.GONE
                    appOpenDisabled = true
                    if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity)) {
                        activity.replaceMediaLauncher?.launch(
                            PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                .build()
                        )
                    } else {
                        activity.documentPickerLauncher?.launch(
                            Intent(Intent.ACTION_OPEN_DOCUMENT)
                                .addCategory(Intent.CATEGORY_OPENABLE)
                                .setType("image/*")
                                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                .putExtra("collage_number", 0)
                        )
                    }
                }

                id == activity.filterBinding?.btnRotate?.id -> {
                    activity.collageView?.let {
                        applyShapeColor(it, 3, activity.shapeLayouts)
                    }
                }

                // The delete is logged before deleteSelectedPhoto runs.
                id == activity.filterBinding?.btnDelete?.id -> {
                    val bundle = Bundle()
                    bundle.putString("menu", "delete")
                    activity.firebaseAnalytics?.logEvent("COLLAGE", bundle)
                    activity.deleteSelectedPhoto()
                }

                id == activity.filterBinding?.btnFlipVertical?.id -> {
                    activity.collageView?.let {
                        applyShapeColor(it, 5, activity.shapeLayouts)
                    }
                }

                // Toggles the selected shape's centered flag. The button then shows the opposite
                // action: after unlocking it shows the lock icon and "lock", after locking the
                // unlock icon and "unlock", matching what handleCollageTouch shows on selection.
                id == activity.filterBinding?.tvLock?.id -> {
                    clickEnabled = true

                    val collageView = activity.collageView
                    val currentIndex = collageView?.currentCollageIndex ?: -1
                    val shapeIndex = collageView?.shapeIndex ?: -1

                    val collageLayout = activity.shapeLayouts.getOrNull(currentIndex)
                    val shape = collageLayout?.shapes?.getOrNull(shapeIndex)

                    // An out-of-range layout or shape index shows a short toast and changes
                    // nothing.
                    if (shape == null) {
                        Toast.makeText(
                            activity,
                            "Invalid shape selection",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (shape.centered) {
                        shape.centered = false

                        activity.filterBinding?.tvLock?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_lock_collage,
                            0,
                            0
                        )


                        Toast.makeText(activity, "Unlock", Toast.LENGTH_SHORT).show()
                        activity.filterBinding?.tvLock?.text =
                            activity.getString(R.string.lock)

                    } else {
                        activity.filterBinding?.tvLock?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_unlock_collage,
                            0,
                            0
                        )


                        Toast.makeText(activity, "Locked", Toast.LENGTH_SHORT).show()
                        activity.filterBinding?.tvLock?.text =
                            activity.getString(R.string.unlock)
                        shape.centered = true
                    }
                }

                else -> {
                    // Any other id is treated as a ratio option; imageView2 shows only when
                    // setting 133 is false.
                    val isLocked =
                        RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                    if (!isLocked) {
                        imageView2.visibility = View.VISIBLE
                    }
                    // Each ratio maps to (width part, height part, label); an id not in this list
                    // falls back to 1:1.
                    val ratio = when (view.id) {
                        ratio1x1.id -> Triple(1.0f, 1.0f, "1:1")
                        ratio2x1.id -> Triple(2.0f, 1.0f, "2:1")
                        ratio9x16.id -> Triple(9.0f, 16.0f, "9:16")
                        ratio3x2.id -> Triple(3.0f, 2.0f, "3:2")
                        ratio4x3.id -> Triple(4.0f, 3.0f, "4:3")
                        ratio3x4.id -> Triple(3.0f, 4.0f, "3:4")
                        ratio4x5.id -> Triple(4.0f, 5.0f, "4:5")
                        ratio5x7.id -> Triple(5.0f, 7.0f, "5:7")
                        ratio16x9.id -> Triple(16.0f, 9.0f, "16:9")
                        else -> Triple(1.0f, 1.0f, "1:1")
                    }
                    // The parts go into baseScale and baseRotation, which rebuildCollage passes to
                    // computeViewScale; the label is shown, saved, and the clicked id stored as
                    // the saved ratio.
                    val (ratioWidth, ratioHeight, ratioText) = ratio
                    activity.baseScale = ratioWidth
                    activity.baseRotation = ratioHeight
                    activity.setRatioText(ratioText)
                    activity.saveRatio(ratioText)
                    activity.collageView?.rebuildCollage(
                        activity,
                        activity.screenWidth,
                        activity.screenHeight
                    )
                    activity.setSavedRatio(view.id)
                }
            }
        }

        // Re-enable clicks after a short delay
        view.postDelayed({ clickEnabled = true }, 500L)
    })
}
/**
 * Rebuilds the given matrix as a uniform scale about the collage centre. The pivot is offset plus
 * half of the third argument times the scale factor on each axis; with offsetX 0, a length of 1080
 * and xscale 1, px is 540. Only IndexOutOfBoundsException is caught.
 */
fun CollageActivity.CollageView.applySizeScale(
    matrix: Matrix,
    progress: Int,
    currentCollageIndex: Int
) {
    try {
        // The matrix is reset first, so repeated calls don't stack their scales.
        matrix.reset()

        // The progress maps linearly to scale: 0 gives 1, 3 gives 0.985, 100 gives 0.5 and 200
        // gives 0. sizeScale keeps the value.
        val scale = 1f - (progress / 200f)
        sizeScale = scale

        val startX = (offsetX * 2).toFloat()
        val endX = startX + (currentCollageIndex * xscale)

        val px = endX / 2f

        val startY = (offsetY * 2).toFloat()
        val endY = startY + (currentCollageIndex * yscale)

        val py = endY / 2f

        matrix.postScale(scale, scale, px, py)

        invalidate()

    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
    }
}
/**
 * Applies one corner radius to every shape in the current layout. The radius is stored in
 * cornerRadius only when that layout has shapes, and one CornerPathEffect instance is shared by
 * all of them.
 */
fun CollageActivity.CollageView.applyCornerRadius(
    radius: Float,
    shapeLayoutList: List<ShapeLayout>
) {

    val currentCollage =
        shapeLayoutList.getOrNull(currentCollageIndex)

    val shapes = currentCollage?.shapes

    if (shapes != null && shapes.isNotEmpty()) {

        cornerRadius = radius

        val pathEffect =
            CornerPathEffect(cornerRadius)

        shapes.forEach { shape ->

            shape.setPathEffect(pathEffect)
        }

        postInvalidate()
    }
}
/**
 * Insets every shape in the current layout by padding scaled to the layout size. Unless
 * hasPremiumFeature is set, it also recomputes each shape's scale limits. The hasGradient path
 * then moves the photo to close gaps against its slot edges. Both calls in this document pass
 * false for hasGradient.
 */
fun CollageActivity.CollageView.applyPadding(
    padding: Float,
    hasGradient: Boolean,
    hasPremiumFeature: Boolean,
    shapeLayoutList: List<ShapeLayout>,
    smallestDistanceList: List<Float>
) {

    // Safety checks
    if (currentCollageIndex !in shapeLayoutList.indices) return
    // layoutItems must have an entry at currentCollageIndex; when it is shorter than the layout
    // list, the call returns without change.
    if (currentCollageIndex !in smallestDistanceList.indices) return

    val shapes =
        shapeLayoutList[currentCollageIndex].shapes

    if (shapes == null || shapes.isEmpty()) return

    paddingDistance = padding

    // Example: padding 15 with a smallest vertex distance of 400 gives 15 × 0.8 = 12 px of inset.
    val smallestDistance =
        smallestDistanceList[currentCollageIndex] / 500f

    val scaledPadding =
        paddingDistance * smallestDistance

    for (shape in shapes) {

        shape.applyBorder(scaledPadding)

        // With hasPremiumFeature, only the inset is applied and the scale limits stay as they
        // were.
        if (hasPremiumFeature) continue

        val bounds = shape.bounds
        val minScale = shape.computeFitScale(bounds)

        // The minimum scale is 0.3 × the fit scale unless hasGradient is true and keepScale is
        // false, in which case the fit scale itself becomes the minimum.
        shape.minScale =
            if (shape.keepScale || !hasGradient)
                minScale * 0.3f
            else
                minScale

        // clampScale runs after the new minimum is set, so the current scale is kept inside the
        // updated limits.
        shape.clampScale()

        if (hasGradient) {

            val mapped = shape.mappedRect

            mapped.set(
                0f,
                0f,
                shape.width.toFloat(),
                shape.height.toFloat()
            )

            // The photo's full rectangle is mapped through the shape matrix to find where it lies
            // on screen.
            shape.matrix.mapRect(mapped)

            var dx = 0f
            var dy = 0f

            // Each uncovered edge gives a shift toward it; when both edges on one axis are
            // uncovered, the right or bottom check runs later and wins. Example: mapped.left 20
            // against bounds.left 0 gives dx = −20.
            if (mapped.left > bounds.left)
                dx = bounds.left - mapped.left

            if (mapped.top > bounds.top)
                dy = bounds.top - mapped.top

            if (mapped.right < bounds.right)
                dx = bounds.right - mapped.right

            if (mapped.bottom < bounds.bottom)
                dy = bounds.bottom - mapped.bottom

            shape.matrix.postTranslate(dx, dy)

            // After the shift, the limits become 0.3 × and 4 × the new fit scale.
            val newMinScale =
                shape.computeFitScale(shape.bounds)

            shape.minScale = newMinScale * 0.3f
            shape.maxScale = newMinScale * 4f
        }
    }

    postInvalidate()
}
/**
 * Switches the view to a flat color background: both pattern paints are recreated without a shader
 * and given the color, and a redraw is requested both immediately and through the message queue.
 */
internal fun setPatternColor(
    view: CollageActivity.CollageView,
    color: Int
) {
    try {

        view.apply {

            backgroundMode = 0

            patternPaint =
                Paint(Paint.ANTI_ALIAS_FLAG)

            patternBackgrundPaint =
                Paint(Paint.ANTI_ALIAS_FLAG)

            patternPaint.shader = null
            patternBackgrundPaint.shader = null

            patternPaint.color = color
            patternBackgrundPaint.color = color

            postInvalidate()
            invalidate()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Sets a pattern background. With fillMode 1, the original bitmap is stored and both paints stay
 * plain white without a shader; any other mode tiles the pattern through a repeating BitmapShader.
 * The pattern is also written to activity.previewBitmap.
 */
fun CollageActivity.CollageView.setPatternBitmap(
    activity: CollageActivity,
    patternBmp: Bitmap?,
    originalBmp: Bitmap?,
    fillMode: Int
) {
    try {

        backgroundMode = 0

        patternPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
            }

        patternBackgrundPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
            }

        patternBitmap = patternBmp
        // This overwrites the activity's preview, so a caller that wants the preview cleared must
        // do so after this call.
        activity.previewBitmap = patternBmp

        if (fillMode == 1) {
            originalBitmap = originalBmp

            patternPaint.shader = null
            patternBackgrundPaint.shader = null

        } else {

            // A null pattern makes !! throw here; the exception is printed and the paints stay
            // white with no shader.
            val shader = BitmapShader(
                patternBitmap!!,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )

            patternPaint.shader = shader
            patternBackgrundPaint.shader = shader
        }

        postInvalidate()

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Applies the given transform code to the selected shape in the current layout through
 * Shape.applyTransform, then redraws. An out-of-range index does nothing. Failures call
 * Utility.collectGarbage; only non-OOM exceptions are printed.
 */
fun applyShapeColor(
    view: CollageActivity.CollageView,
    colorMode: Int,
    shapeLayoutList: ArrayList<ShapeLayout>
) {

    val currentCollage =
        shapeLayoutList.getOrNull(view.currentCollageIndex)

    val shapes = currentCollage?.shapes

    if (shapes != null && shapes.isNotEmpty()) {

        if (view.shapeIndex in shapes.indices) {
            try {

                val shape = shapes[view.shapeIndex]

                shape.applyTransform(colorMode)
                view.invalidate()

            } catch (e: OutOfMemoryError) {

                Utility.collectGarbage()

            } catch (e: Exception) {

                Utility.collectGarbage()
                e.printStackTrace()

            }
        }
    }
}
/**
 * Returns the smallest minVertexDistance among the shapes, or Float.MAX_VALUE for an empty array.
 */
fun getMinShapeDistance(shapes: Array<Shape>): Float {

    return shapes.toList().minOfOrNull { it.minVertexDistance() } ?: Float.MAX_VALUE
}
/**
 * Reads the selected shape's matrix translation; a missing layout or shape gives 0, the identity
 * value. The Y and scale readers below follow the same pattern, with scale defaulting to 1.
 */
fun CollageActivity.CollageView.getShapeTranslateX(
    shapeIndex: Int,
    shapeLayoutList: ArrayList<ShapeLayout>
): Float {

    val collage = shapeLayoutList.getOrNull(currentCollageIndex)
    val shape = collage?.shapes?.getOrNull(shapeIndex)
    val collageMatrix = shape?.matrix ?: return 0f

    return getMatrixValue(collageMatrix, Matrix.MTRANS_X)
}

fun CollageActivity.CollageView.getShapeTranslateY(
    shapeIndex: Int,
    shapeLayoutList: ArrayList<ShapeLayout>
): Float {

    val collage = shapeLayoutList.getOrNull(currentCollageIndex)
    val shape = collage?.shapes?.getOrNull(shapeIndex)
    val collageMatrix = shape?.matrix ?: return 0f

    return getMatrixValue(collageMatrix, Matrix.MTRANS_Y)
}

fun CollageActivity.CollageView.getShapeScaleX(
    shapeIndex: Int,
    shapeLayoutList: ArrayList<ShapeLayout>
): Float {

    val collage = shapeLayoutList.getOrNull(currentCollageIndex)
    val shape = collage?.shapes?.getOrNull(shapeIndex)
    val collageMatrix = shape?.matrix ?: return 1f

    return getMatrixValue(collageMatrix, Matrix.MSCALE_X)
}

/**
 * Returns one entry of a 3 × 3 matrix through the shared buffer; Matrix.MSCALE_X, MTRANS_X and
 * MTRANS_Y are the standard indices.
 */
fun CollageActivity.CollageView.getMatrixValue(
    matrix: Matrix,
    valueIndex: Int
): Float {

    matrix.getValues(matrixValueBuffer)

    return matrixValueBuffer[valueIndex]
}

/** Returns the index of the shape whose touch region contains the point, or -1 */
fun CollageActivity.CollageView.findShapeAt(
    activity: CollageActivity,
    x: Float,
    y: Float
): Int {

    // A missing current layout returns -1, the same as a miss.
    val shapes = activity.shapeLayouts.getOrNull(currentCollageIndex)?.shapes ?: return -1

    // The point is truncated to ints for the region test, and the first shape in list order wins
    // when regions overlap.
    val index = shapes.indexOfFirst { it.hitRegion.contains(x.toInt(), y.toInt()) }

    return index.takeIf { it >= 0 } ?: -1
}
/**
 * Resolves the theme's icon_disable attribute, with references resolved, and returns its data as
 * the disabled icon color.
 */
fun AppCompatActivity.getDisabledIconColor(): Int {
    return TypedValue().apply {
        theme.resolveAttribute(
            R.attr.icon_disable,
            this,
            true
        )
    }.data
}
/**
 * Removes one photo: the bitmap at the index is recycled, and collageBitmaps is replaced by a new
 * array without that entry. A null array or bad index returns an empty array and leaves
 * collageBitmaps unchanged.
 */
fun CollageActivity.removeBitmapAt(
    index: Int
): Array<Bitmap?> {

    /** Safe null check */
    val currentBitmaps = collageBitmaps ?: return emptyArray()

    /** Safe index validation */
    if (index !in currentBitmaps.indices) {
        return emptyArray()
    }

    /** Recycle bitmap at position */
    val bitmapToRecycle = currentBitmaps.getOrNull(index)
    // The bitmap is recycled before the array is rebuilt, so no reference to it is kept in the new
    // array.
    if (bitmapToRecycle != null && !bitmapToRecycle.isRecycled) {
        bitmapToRecycle.recycle()
    }

    /** Create new list excluding index */
    val updatedList = currentBitmaps
        .filterIndexed { i, bitmap ->
            i != index && bitmap != null
        }
        .toTypedArray()

    /** Update reference */
    collageBitmaps = updatedList

    // The filter also drops every null entry, so later photos can shift by more than one: [a,
    // null, b, c] with index 0 becomes [b, c].
    return updatedList
}
/**
 * Handles a tap on the collage and does nothing while the sticker module is visible. Under
 * hasPremium, it toggles the main menu, selects the last shape containing the point and moves it
 * to the end of the lists. Otherwise, it selects by hit region, shows the photo edit menu, and
 * swaps photos when border swap mode is on. In both cases the selected shape's matrix values are
 * copied into the view, and collectStickersInShape runs at the end.
 */
internal fun CollageActivity.handleCollageTouch(
    x: Float,
    y: Float
) {

    if (binding?.layoutStickersModule?.visibility == View.VISIBLE) return

    if (hasPremium) {

        val view = collageView

        if (view != null) {
            try {
                // Toggles the menus: an open frames panel closes; a hidden main menu shows with
                // the app bar; otherwise the main menu hides.
                binding?.apply {

                    // Toggle edit menu
                    if (layoutFrames.visibility == View.VISIBLE) {

                        layoutFrames.visibility = View.GONE

                    } else if (layoutNewMenu.visibility == View.GONE) {

                        layoutFrames.visibility = View.GONE
                        appBarLayout.visibility = View.VISIBLE
                        layoutNewMenu.visibility = View.VISIBLE

                    } else {
                        layoutNewMenu.visibility = View.GONE
                    }
                }

                val currentShapeLayout =
                    shapeLayouts.getOrNull(view.currentCollageIndex)

                if (currentShapeLayout != null) {

                    // A null shapes array throws on !!, and the empty catch below absorbs it.
                    val shapes = currentShapeLayout.shapes!!
                    val count = shapes.size

                    if (count != 0) {

                        var found = false

                        // Detect touched shape
                        for (i in count - 1 downTo 0) {

                            // Shapes are tested from the last index down, so a later entry wins
                            // where shapes overlap.
                            val shape = shapes.getOrNull(i) ?: continue

                            if (shape.containsPoint(x, y)) {

                                view.shapeIndex = i
                                found = true
                                break
                            }
                        }

                        // Tapping the previous shape again, or tapping empty space, calls
                        // hideEditMenus, which sets shapeIndex to -1 so the matrix update below is
                        // skipped.
                        if (view.previousIndex == view.shapeIndex) {

                            hideEditMenus()

                        } else if (!found) {

                            hideEditMenus()

                        } else if (view.shapeIndex < count) {

                            // Move the touched shape to the top of the stack
                            val touchedShape =
                                shapes.getOrNull(view.shapeIndex)

                            val touchedBitmap =
                                collageBitmaps?.getOrNull(view.shapeIndex)

                            val touchedParam =
                                parameters?.getOrNull(view.shapeIndex)

                            // The touched entry is moved only when its shape, bitmap and parameter
                            // all exist, keeping the three lists aligned.
                            if (touchedShape != null &&
                                touchedBitmap != null &&
                                touchedParam != null
                            ) {

                                // Entries after the touched index shift one place left, and the
                                // touched entry goes last: with four shapes and index 1, [A, B, C,
                                // D] becomes [A, C, D, B].
                                for (i in 0 until count) {

                                    if (i >= view.shapeIndex) {

                                        if (i < count - 1) {

                                            // Shift left
                                            shapeLayouts[view.currentCollageIndex]
                                                .shapes[i] =
                                                shapeLayouts[view.currentCollageIndex]
                                                    .shapes.getOrNull(i + 1)
                                                    ?: touchedShape

                                            collageBitmaps?.let {
                                                it[i] = it.getOrNull(i + 1)
                                            }

                                            parameters?.let {
                                                it[i] = it.getOrNull(i + 1) ?: touchedParam
                                            }

                                        } else {

                                            // Place selected at last
                                            shapeLayouts[view.currentCollageIndex]
                                                .shapes[i] = touchedShape

                                            // The saved bitmap and parameter are written at the
                                            // last slot of their own lists, matching the shape's
                                            // new position.
                                            collageBitmaps?.set(i, touchedBitmap)
                                            parameters?.set(i, touchedParam)
                                        }
                                    }
                                }

                                // The selection follows the moved shape to its new last position.
                                view.shapeIndex = count - 1
                            }
                        }

                        // Update matrix values
                        if (view.shapeIndex >= 0) {

                            val selectedShape = shapes.getOrNull(view.shapeIndex)
                            if (selectedShape != null) {
                                selectedShape.matrix.getValues(view.matrixValues)
                            }

                            // Index 0 of the nine matrix values is the x scale, which becomes the
                            // view's current scale factor.
                            view.mScaleFactor = view.matrixValues[0]
                        }

                        view.postInvalidate()
                    }
                }

            } catch (_: Exception) {
            }
        }

    } else {

        val view = collageView

        if (view != null) {

            // The index before this tap is kept so swap mode can exchange the old and new photos.
            val oldIndex = view.shapeIndex

            try {

                val currentShapeLayout =
                    shapeLayouts.getOrNull(view.currentCollageIndex)

                if (currentShapeLayout != null) {

                    val shapes = currentShapeLayout.shapes!!

                    if (shapes.isNotEmpty()) {

                        val count = shapes.size

                        // Every shape is tested without a break, so the last shape whose region
                        // contains the point ends up selected, and the menu updates run for each
                        // match.
                        for (i in 0 until count) {

                            if (shapes[i].hitRegion.contains(x.toInt(), y.toInt())) {

                                view.shapeIndex = i

                                // A centered shape shows the unlock icon and "unlock"; otherwise
                                // lock, the same mapping the tvLock button uses.
                                val isCentered = shapes[i].centered

                                val lockResId =
                                    if (isCentered)
                                        R.drawable.ic_unlock_collage
                                    else
                                        R.drawable.ic_lock_collage

                                val lockText =
                                    if (isCentered)
                                        getString(R.string.unlock)
                                    else
                                        getString(R.string.lock)

                                filterBinding?.tvLock?.apply {

                                    setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        lockResId,
                                        0,
                                        0
                                    )

                                    text = lockText
                                }

                                binding?.apply {

                                    // The photo edit menu is laid out again and raised above
                                    // sibling views on every hit.
                                    inflateFrameFilter.apply {

                                        requestLayout()
                                        bringToFront()
                                        invalidate()
                                    }

                                    // The edit menu and overlays open only when the filter list
                                    // and frames panel are both hidden.
                                    if (rvFilter.visibility == View.GONE &&
                                        layoutFrames.visibility == View.GONE
                                    ) {

                                        inflateFrameFilter.visibility = View.VISIBLE
                                        layoutOptionTransperant.visibility = View.VISIBLE
                                        layoutOptionMenuTransperant.visibility = View.VISIBLE

                                        // The hint runnable is posted only while animationNumber
                                        // is 0; incrementing it limits the hint to the first
                                        // selection.
                                        if (view.animationNumber == 0) {

                                            filterBinding?.let {
                                                it.layoutOptions.post(
                                                    FilterMenuHintRunnable(15, it, this@handleCollageTouch)
                                                )
                                            }

                                            view.animationNumber++
                                        }
                                    }
                                }
                            }
                        }

                        // In border swap mode, picking a different valid shape swaps it with the
                        // earlier one and ends the mode; picking the same shape keeps the mode on.
                        if (isBorderVisible) {

                            if (oldIndex != view.shapeIndex &&
                                oldIndex > -1 &&
                                view.shapeIndex > -1
                            ) {

                                // The new index goes in as first and the old as second; swapShapes
                                // exchanges the bitmaps, parameters and layout items of both.
                                swapShapes(
                                    view,
                                    this,
                                    view.shapeIndex,
                                    oldIndex
                                )

                                isBorderVisible = false
                            }

                        } else {

                            // Outside swap mode, tapping the same shape that was previously
                            // selected closes the edit menus.
                            if (view.previousIndex == view.shapeIndex) {

                                hideEditMenus()
                            }
                        }

                        // Update matrix values
                        if (view.shapeIndex in shapes.indices) {

                            // The selected shape's matrix is copied into the view, and its x scale
                            // becomes mScaleFactor.
                            shapes[view.shapeIndex]
                                .matrix
                                .getValues(view.matrixValues)

                            view.mScaleFactor = view.matrixValues[0]
                        }

                        view.postInvalidate()
                    }
                }

            } catch (_: Exception) {
            }
        }
    }

    // Runs after both branches, including when there is no view, but not after the early return
    // for the sticker module.
    collectStickersInShape()
}
