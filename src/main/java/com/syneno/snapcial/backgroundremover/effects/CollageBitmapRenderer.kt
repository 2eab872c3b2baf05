/*
 * Draws the editor's collage into a new ARGB bitmap whose longer side is set to the maximum
 * texture size. It replays the on-screen layers in order: the background, the foreground cut-out,
 * shapes under or over it, the stickers from the sticker container, and finally the collage
 * content. Every layer is shifted by the collage view's offsetX and offsetY so view coordinates
 * land at the bitmap origin. It reads state from the activity and collage view and writes
 * activity.transparentBackground, so render must run after they are set up. Outside export mode
 * the result may pass through addWatermark.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.RectF
import com.syneno.addWatermark
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.sticker.StickerView

/**
 * Renders the full collage composition: background, shapes, stickers and content,
 * adding a watermark unless it is not required.
 */
class CollageBitmapRenderer(
    private val height: Int,
    private val collageView: BackgroundEffectEditorActivity.CollageView,
    private val targetSize: Int,
    private val activity: BackgroundEffectEditorActivity,
    private val exportMode: Boolean
) {

    /**
     * Returns the composed bitmap, or null when a Resources.NotFoundException, OutOfMemoryError or
     * NullPointerException is thrown; an unset bitmap or view read through !! ends in the null
     * case.
     */
    fun render(): Bitmap? {
        return try {
            val maxBitmapSize: Int = Utility.calculateMaxTextureSize()
            // The base size is the current collage view's xscale and yscale times targetSize; for
            // example xscale 1.0, yscale 0.75 and targetSize 1000 give 1000x750.
            var outputWidth: Int = (activity.currentCollageView!!.xscale * targetSize).toInt()
            var outputHeight: Int = (activity.currentCollageView!!.yscale * targetSize).toInt()
            // Scales the longer side up or down to maxBitmapSize. For example, 1000x750 with a max
            // of 4096 gives scale = 4.096 and an output of 4096x3072.
            val scale: Float = maxBitmapSize.toFloat() / maxOf(outputWidth, outputHeight)
            // The unscaled size is kept for the default content rectangle, because outputWidth and
            // outputHeight are overwritten below.
            val baseWidth = outputWidth.toFloat()
            val baseHeight = outputHeight.toFloat()
            val scaledWidth: Int = (scale * outputWidth.toFloat()).toInt()
            val scaledHeight: Int = (scale * outputHeight.toFloat()).toInt()
            // A scaled side that truncates to zero keeps its unscaled value, since
            // Bitmap.createBitmap rejects a zero width or height.
            if (scaledWidth > 0) {
                outputWidth = scaledWidth
            }
            if (scaledHeight > 0) {
                outputHeight = scaledHeight
            }
            val createBitmap: Bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createBitmap)
            val matrix2 = Matrix()
            matrix2.reset()
            matrix2.preScale(scale, scale)
            // All later drawing uses unscaled view units, and scale maps them onto the output
            // bitmap.
            canvas.matrix = matrix2
            val rectF = RectF(0.0f, 0.0f, baseWidth, baseHeight)
            // A copy of the content matrix is shifted by the view offset so the foreground lines
            // up with the output origin, and the activity's own matrix stays unchanged.
            val matrix: Matrix = Matrix(activity.contentMatrix)
            matrix.postTranslate(
                -collageView.offsetX.toFloat(),
                -collageView.offsetY.toFloat()
            )
            // With a blur bitmap, rectF becomes its mapped bounds: f[2] and f[5] are the matrix
            // translation and f[0] and f[4] its x and y scale. For example, scale 2 at (10,20)
            // over a 100x50 blur gives (10,20,210,120); collageView.f is shared scratch and is
            // overwritten again below.
            if (collageView.blurBitmap != null) {
                matrix.getValues(collageView.f)
                rectF.set(
                    collageView.f[2],
                    collageView.f[5],
                    collageView.f[2] + collageView.f[0] * collageView.blurBitmap!!.width,
                    collageView.f[5] + collageView.f[4] * collageView.blurBitmap!!.height
                )
            }
            val matrix3: Matrix = Matrix(activity.backgroundMatrix)
            // There are three background cases. A back and front pattern pair sandwich the
            // foreground and the lower shapes. A back pattern alone sits over the blur, with the
            // foreground on top. Otherwise the canvas is cleared or filled according to
            // backgroundMode.
            if (collageView.backgroundBack != null && collageView.backgroundFront != null) {
                matrix3.postTranslate(
                    -collageView.offsetX.toFloat(),
                    -collageView.offsetY.toFloat()
                )
                matrix3.getValues(collageView.f)
                // collageView.rect receives the back pattern's bounds from the translated
                // background matrix, with right and bottom truncated to whole pixels.
                collageView.rect.set(
                    collageView.f[2],
                    collageView.f[5],
                    (collageView.f[2] + collageView.f[0] * collageView.backgroundBack!!.width).toInt()
                        .toFloat(),
                    (collageView.f[5] + collageView.f[4] * collageView.backgroundBack!!.height).toInt()
                        .toFloat()
                )
                canvas.drawBitmap(
                    collageView.backgroundBack!!,
                    matrix3,
                    collageView.patternPaint
                )
                // Here the foreground is drawn between the back and front pattern layers, so the
                // front pattern covers it.
                canvas.drawBitmap(activity.foregroundBitmap!!, matrix, null)
                // Save and restore keep any matrix or clip change left by drawShapes from reaching
                // the front pattern layer.
                canvas.save()
                // Shapes go below the front layer unless they are meant to be on top
                if (activity.getShapes().size > 0 && !collageView.shapesOnTop) {
                    collageView.drawShapes(
                        canvas,
                        activity.getShapes(),
                        collageView.offsetX,
                        collageView.offsetY,
                        scale,
                        collageView.identityMatrix
                    )
                }
                canvas.restore()
                canvas.drawBitmap(collageView.backgroundFront!!, matrix3, collageView.patternPaint)
                val fArr = collageView.f
                val f2 = fArr[0]
                val f3 = fArr[1]
                val f4 = fArr[2]
                val f5 = fArr[3]
                val f6 = fArr[4]
                val f7 = fArr[5]
                val f8 = fArr[6]
                val f9 = fArr[7]
                val f10 = fArr[8]

                // Each pattern branch sets transparentBackground to false, and only backgroundMode
                // -1 sets it to true.
                activity.transparentBackground = false
            } else if (collageView.backgroundBack != null) {
                matrix3.postTranslate(
                    -collageView.offsetX.toFloat(),
                    -collageView.offsetY.toFloat()
                )
                matrix3.getValues(collageView.f)
                collageView.rect.set(
                    collageView.f[2],
                    collageView.f[5],
                    (collageView.f[2] + collageView.f[0] * collageView.backgroundBack!!.width).toInt()
                        .toFloat(),
                    (collageView.f[5] + collageView.f[4] * collageView.backgroundBack!!.height).toInt()
                        .toFloat()
                )
                // The blur is drawn with the content matrix, then the pattern, then the lower
                // shapes, and the foreground last so nothing covers it.
                canvas.drawBitmap(collageView.blurBitmap!!, matrix, null)
                canvas.drawBitmap(
                    collageView.backgroundBack!!,
                    matrix3,
                    collageView.patternPaint
                )
                canvas.save()
                if (activity.getShapes().size > 0 && !collageView.shapesOnTop) {
                    collageView.drawShapes(
                        canvas,
                        activity.getShapes(),
                        collageView.offsetX,
                        collageView.offsetY,
                        scale,
                        collageView.identityMatrix
                    )
                }
                canvas.restore()
                canvas.drawBitmap(activity.foregroundBitmap!!, matrix, null)
                activity.transparentBackground = false
            } else {
                // Mode -1 clears to fully transparent pixels and mode 0 fills with
                // backgroundPaint. Any other mode draws no background and leaves
                // transparentBackground unchanged.
                if (collageView.backgroundMode == -1) {
                    activity.transparentBackground = true
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)
                } else if (collageView.backgroundMode == 0) {
                    canvas.drawPaint(collageView.backgroundPaint)
                    activity.transparentBackground = false
                }
                canvas.save()
                if (activity.getShapes().size > 0 && !collageView.shapesOnTop) {
                    collageView.drawShapes(
                        canvas,
                        activity.getShapes(),
                        collageView.offsetX,
                        collageView.offsetY,
                        scale,
                        collageView.identityMatrix
                    )
                }
                canvas.restore()
                canvas.drawBitmap(activity.foregroundBitmap!!, matrix, null)
            }
            // Shapes flagged shapesOnTop are drawn after every background branch, so they sit
            // above the foreground.
            if (activity.getShapes().size > 0 && collageView.shapesOnTop) {
                collageView.drawShapes(
                    canvas,
                    activity.getShapes(),
                    collageView.offsetX,
                    collageView.offsetY,
                    scale,
                    collageView.identityMatrix
                )
            }
            canvas.save()
            // For each sticker, its transform is copied, shifted by the view offset and scaled,
            // then the bitmap is drawn at its stored position. Null or recycled bitmaps are
            // skipped. Every child must be a StickerView, because a failed cast throws
            // ClassCastException, which the catches below do not handle.
            for (i: Int in 0 until activity.binding.stickerContainer.childCount) {
                val matrix4 = Matrix()
                val stickerView = activity.binding.stickerContainer.getChildAt(i) as StickerView
                val stickerData = stickerView.stickerData
                matrix4.set(stickerData.transform)
                matrix4.postTranslate(
                    -collageView.offsetX.toFloat(),
                    -collageView.offsetY.toFloat()
                )
                // Setting canvas.matrix drops the earlier scaling, so scale is applied again after
                // the offset shift.
                matrix4.postScale(scale, scale)
                canvas.matrix = matrix4
                val bitmap = stickerView.stickerBitmap
                if (bitmap != null && !bitmap.isRecycled) {
                    canvas.drawBitmap(
                        bitmap,
                        stickerData.positionX,
                        stickerData.positionY,
                        stickerView.bitmapPaint
                    )
                }
            }
            // This restores the matrix saved before the loop, undoing the last sticker's
            // transform.
            canvas.restore()
            // Scales about the centre of the output bitmap. outputWidth and outputHeight are the
            // sizes after the scale adjustment.
            matrix2.postScale(
                collageView.sizeScale,
                collageView.sizeScale,
                outputWidth.toFloat() / 2.0f,
                outputHeight.toFloat() / 2.0f
            )
            // preTranslate makes the offset shift apply first, in view units, before scale and
            // sizeScale act on the content.
            matrix2.preTranslate(
                -collageView.offsetX.toFloat(),
                -collageView.offsetY.toFloat()
            )
            canvas.matrix = matrix2
            canvas.restoreToCount(
                canvas.saveLayer(
                    (-targetSize.toFloat()) / collageView.sizeScale,
                    (-height.toFloat()) / collageView.sizeScale,
                    collageView.offsetX.toFloat() + targetSize.toFloat() / collageView.sizeScale,
                    collageView.offsetY.toFloat() + height.toFloat() / collageView.sizeScale,
                    null,
                    31
                )
            )
            // drawContent draws through the combined offset, scale and sizeScale matrix set above.
            collageView.drawContent(canvas)

            // Export mode returns the bitmap without any watermark check.
            if (exportMode) {
                return createBitmap
            }

            // The watermark is added only when the Reward_Watermark ad flag is on, the activity
            // has not removed it, and the stored settings value does not parse as true. A missing
            // dao or value reads as "false", and String.toBoolean is true only for "true" in any
            // case.
            if (!isLiveAdsEnabled("Reward_Watermark")) {
                return createBitmap
            } else if (activity.watermarkRemoved) {
                return createBitmap
            } else {
                val dao = RoomDatabaseGst.getAppSettingsDao()
                val removeWaterMark = dao?.getValue(133) ?: "false"
                if (!removeWaterMark.toBoolean()) {
                    return addWatermark(activity, createBitmap)
                } else {
                    return createBitmap
                }
            }

        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            null
        } catch (_: OutOfMemoryError) {
            // An OutOfMemoryError from allocating the large bitmap gives null instead of crashing.
            null
        } catch (_: NullPointerException) {
            null
        }
    }
}
