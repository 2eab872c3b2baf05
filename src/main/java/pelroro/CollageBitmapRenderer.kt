/*
 * Renders the current collage into a new ARGB bitmap sized to the maximum texture size, then saves
 * it to the gallery and keeps the resulting URI in activity.imageUri. Drawing goes in layers: a
 * pattern, fitted photo or blur background, then the layout's shapes, the frame, text and stickers
 * inside a saved layer, then the activity's sticker layer and an optional watermark.
 * activity.isSquareMode acts as a guard: it is set before rendering, so later calls return the
 * stored imageUri without drawing again. The catch block clears it, so a failed render can be
 * retried.
 */
package pelroro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.WindowManager
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.ShapeLayout
import com.syneno.collagelib.Utility
import com.syneno.collagelib.extension.drawStickerLayer
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.sticker.StickerView
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

class CollageBitmapRenderer(val activity: CollageActivity) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Takes two thirds of the screen height, so 1920 pixels gives 1280. It is stored in
        // borderStyle and also bounds the saveLayer call below.
        val height = (displayMetrics.heightPixels / 1.5).toInt()
        activity.borderStyle = height

        if (!activity.isSquareMode) {
            // Set before any drawing, so the early returns below leave the flag true and later
            // calls reuse imageUri.
            activity.isSquareMode = true
            val collageView = activity.collageView ?: return activity.imageUri
            val width = activity.collageStyle

            var bitmap: Bitmap? = null
            try {
                val maxTexture = Utility.calculateMaxTextureSize().toFloat()
                var targetWidth = (width * collageView.xscale).toInt()
                // Both sides come from collageStyle times the view's x and y scale, so the output
                // keeps the view's aspect ratio.
                var targetHeight = (width * collageView.yscale).toInt()
                // Background and blur are drawn at the unscaled size; the canvas matrix scales them
                val baseWidth = targetWidth.toFloat()
                val baseHeight = targetHeight.toFloat()
                // Scales the larger side to the texture limit. With a 4096 limit and a 1000x750
                // target, scale is 4.096 and the bitmap is 4096x3072. A target larger than the
                // limit gets a scale below 1.
                val scale = maxTexture / max(targetWidth.toFloat(), targetHeight.toFloat())
                val scaledW = (targetWidth * scale).toInt()
                val scaledH = (targetHeight * scale).toInt()
                // Keeps the unscaled size if rounding gives 0. A zero target still makes
                // createBitmap throw, which the catch block handles.
                if (scaledW > 0) targetWidth = scaledW
                if (scaledH > 0) targetHeight = scaledH

                val outputBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(outputBitmap)

                // A current index outside shapeLayouts returns the stored URI without rendering,
                // and isSquareMode stays true.
                val layout = activity.shapeLayouts.getOrNull(collageView.currentCollageIndex)
                if (layout == null) {
                    collageView.currentCollageIndex
                    return activity.imageUri
                }

                val matrix = Matrix().apply {
                    reset()
                    preScale(scale, scale)
                }
                canvas.setMatrix(matrix)

                // Mode 0 draws a pattern or photo background and mode 1 draws the blur bitmap
                // below. Both are drawn at the unscaled size through the scale matrix.
                if (collageView.backgroundMode == 0) {
                    if (activity.fillMode != 1) {
                        canvas.drawRect(0f, 0f, baseWidth, baseHeight, collageView.patternBackgrundPaint)
                    } else {
                        val dstRect = RectF(0f, 0f, baseWidth, baseHeight)
                        // If the aspect ratio is unchanged, the pattern bitmap is stretched to
                        // fill the rect. Otherwise the original bitmap is centre-cropped to fit
                        // it.
                        if (activity.aspectRatioSelected == activity.savedRatio) {
                            val pattern = collageView.patternBitmap
                            if (pattern != null) {
                                canvas.drawBitmap(pattern, null, dstRect, null)
                            }
                        } else {
                            val original = collageView.originalBitmap
                            if (original != null) {
                                val bmpW = original.getWidth().toFloat()
                                val bmpH = original.getHeight().toFloat()
                                val rectW = dstRect.width()
                                val rectH = dstRect.height()
                                var dx = 0f
                                var dy = 0f
                                val scaleLocal: Float
                                // Compares aspect ratios without dividing. A 2000x1000 bitmap in a
                                // 1000x1000 rect is wider, so scaleLocal is 1 and dx is (1000 -
                                // 2000) * 0.5 = -500, which centres it and crops both sides.
                                if (bmpW * rectH > rectW * bmpH) {
                                    scaleLocal = rectH / bmpH
                                    dx = (rectW - bmpW * scaleLocal) * 0.5f
                                } else {
                                    scaleLocal = rectW / bmpW
                                    dy = (rectH - bmpH * scaleLocal) * 0.5f
                                }
                                val transform = Matrix().apply {
                                    setScale(scaleLocal, scaleLocal)
                                    postTranslate(dstRect.left + dx, dstRect.top + dy)
                                }
                                canvas.drawBitmap(original, transform, null)
                            }
                        }
                    }
                }

                val blurBitmap = collageView.blurBitmap
                if (blurBitmap != null && !blurBitmap.isRecycled && collageView.backgroundMode == 1) {
                    canvas.drawBitmap(blurBitmap, collageView.blurRectSrc, RectF(0f, 0f, baseWidth, baseHeight), collageView.paint)
                }

                // Points are first shifted by minus the pan offset, then scaled to texture size,
                // then zoomed by sizeScale around the bitmap's centre.
                matrix.postScale(collageView.sizeScale, collageView.sizeScale, targetWidth / 2f, targetHeight / 2f)
                matrix.preTranslate(-collageView.offsetX.toFloat(), -collageView.offsetY.toFloat())
                canvas.setMatrix(matrix)

                // The bounds are in the zoomed, panned coordinates. The returned count is passed
                // to each shape and later restores the canvas.
                val layerSave = canvas.saveLayer(
                    (-width / collageView.sizeScale),
                    (-height / collageView.sizeScale),
                    (width / collageView.sizeScale + collageView.offsetX),
                    (height / collageView.sizeScale + collageView.offsetY),
                    null,
                    Canvas.ALL_SAVE_FLAG
                )

                // The drawing call for each shape depends only on hasPremium. isActive is true
                // only for the layout's selected index.
                layout.shapes.forEachIndexed { idx, shape ->
                    val isActive = idx == layout.selectedIndex
                    if (activity.hasPremium) {
                        shape.drawOverlay(canvas, false)
                    } else
                    shape.drawShapeSafely(
                        activity.pendingIndex.toFloat(),
                        collageView.cornerRadius,
                        layerSave,
                        collageView.borderPaintColor,
                        canvas,
                        isActive
                    )
                }

                // The frame bitmap is drawn only when hasPremium is false.
                if (!activity.hasPremium) {
                    val frameBitmap = collageView.frameBitmap
                    if (frameBitmap != null && !frameBitmap.isRecycled) {
                        canvas.drawBitmap(frameBitmap, null, collageView.frameRect, collageView.paint)
                    }
                }

                activity.textDataList.forEach { textData ->
                    val lines = textData.text.split(Regex("\\R"))
                    val lineHeight = textData.fillPaint.descent() - textData.fillPaint.ascent()
                    val totalHeight = lineHeight * lines.size
                    // Centres the text block on textData.height. With ascent -30 and descent 10,
                    // lineHeight is 40, and 3 lines give 120, so the first baseline is height - 60
                    // + 30.
                    val startY = textData.height - totalHeight / 2 + -textData.fillPaint.ascent()
                    val matrixText = Matrix().apply {
                        set(textData.inverseMatrix)
                        postTranslate(-collageView.offsetX.toFloat(), -collageView.offsetY.toFloat())
                        // This matrix replaces the canvas matrix, so text gets the pan offset and
                        // texture scale but not the sizeScale zoom.
                        postScale(scale, scale)
                    }
                    canvas.setMatrix(matrixText)
                    var offsetY = startY
                    lines.forEach { line ->
                        canvas.drawText(line, textData.width, offsetY, textData.outlinePaint)
                        canvas.drawText(line, textData.width, offsetY, textData.fillPaint)
                        offsetY += lineHeight
                    }
                    // Resets the matrix so the next text item or sticker does not inherit this
                    // transform.
                    canvas.setMatrix(collageView.getIdentityMatrix())
                }

                val stickerContainer = activity.binding?.frameLayout6
                val childCount = stickerContainer?.childCount ?: 0
                for (i in 0 until childCount) {
                    // A null container gives zero iterations, and children that are not
                    // StickerView are skipped.
                    val sticker = stickerContainer?.getChildAt(i) as? StickerView ?: continue
                    val stickerData = sticker.getStickerData()
                    val stickerMatrix = Matrix().apply {
                        set(stickerData.transform)
                        postTranslate(-collageView.offsetX.toFloat(), -collageView.offsetY.toFloat())
                        postScale(scale, scale)
                    }
                    canvas.setMatrix(stickerMatrix)
                    val stickerBitmap = sticker.stickerBitmap
                    if (stickerBitmap != null && !stickerBitmap.isRecycled) {
                        canvas.drawBitmap(stickerBitmap, stickerData.positionX, stickerData.positionY, sticker.bitmapPaint)
                    }
                }

                // Composites everything drawn since saveLayer and restores the zoomed matrix in
                // effect at that save.
                canvas.restoreToCount(layerSave)
                // Drawn after the restore, so it lands outside the layer with the zoomed, panned
                // matrix.
                activity.drawStickerLayer(canvas)

                if (!activity.isWatermarkHidden) {
                    // Setting 133 defaults to "false" when the DAO or value is missing. toBoolean
                    // is true only for "true", ignoring case.
                    val premiumSetting = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                    val shouldHideWatermark = premiumSetting.toBoolean()
                    if (!shouldHideWatermark) {
                        // A watermark is added only when isWatermarkHidden is false and the
                        // setting is not true.
                        bitmap = com.syneno.addWatermark(activity, outputBitmap)
                    } else {
                        bitmap = outputBitmap
                    }
                } else {
                    bitmap = outputBitmap
                }
            } catch (error: Throwable) {
                Utility.collectGarbage()
                activity.isSquareMode = false
                return null
            }

            val resolvedBitmap = bitmap ?: return activity.imageUri
            val bitmaps = activity.collageBitmaps
            val size = if (bitmaps != null) bitmaps.size else null
            val index = activity.collageView?.currentCollageIndex
            // With 4 collage bitmaps and index 2 the name is collage_4_2. A null list or view puts
            // "null" into the name.
            val name = if (activity.hasPremium) "scrapbook_${size}_$index" else "collage_${size}_$index"
            // A null save result leaves imageUri null, and that null is returned.
            activity.imageUri = com.syneno.saveBitmapToGallery(activity, resolvedBitmap, name, false)?.toString()
        }

        return activity.imageUri
    }
}
