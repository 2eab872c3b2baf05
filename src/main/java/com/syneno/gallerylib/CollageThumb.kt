/*
 * Builds collage thumbnails for the picked photos. buildShapeLayouts asks the collage library for
 * every layout that fits the number of bitmaps and wraps each layout's masked or plain shapes in a
 * ShapeLayout. It also records each layout's smallest left edge, filling the two top-level lists
 * in step. generateThumbAsync must run after that: it draws one stored layout on a white 256x256
 * canvas and saves it as a PNG under collage_thumb, which deleteCollageThumbs empties.
 * decodeMaskBitmap turns mask drawables into alpha-only bitmaps.
 */
package com.syneno.gallerylib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import com.bramerel.collagelist.Collage
import com.bramerel.collagelist.CollageLayout
import com.bramerel.collagelist.MaskPair
import com.syneno.SpiralRoot
import com.syneno.collagelib.Shape
import com.syneno.collagelib.ShapeLayout
import com.syneno.collagelib.Utility
import com.syneno.snapcial.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shape layouts built for each collage thumb, with the smallest shape x of each layout.
val shapeLayouts = ArrayList<ShapeLayout>()

val shapeMinXs = ArrayList<Float>()

/**
 * A mask's position in this array is the index used to cache its decoded bitmap during a build and
 * to pass to Shape, found by linear search, so reordering entries changes those indices.
 */
val maskResIds = intArrayOf(
    R.drawable.collage_1_12_mask, R.drawable.collage_1_13_mask, R.drawable.collage_1_14_mask,
    R.drawable.collage_1_15_mask, R.drawable.collage_1_16_mask, R.drawable.collage_1_17_mask,
    R.drawable.collage_1_18_mask, R.drawable.collage_1_19_mask, R.drawable.collage_1_20_mask,
    R.drawable.collage_1_21_mask, R.drawable.collage_1_22_mask, R.drawable.collage_1_23_mask,
    R.drawable.collage_1_24_mask, R.drawable.collage_1_25_mask, R.drawable.collage_1_26_mask,
    R.drawable.collage_1_27_mask, R.drawable.collage_1_28_mask,
    R.drawable.mask_butterfly, R.drawable.mask_cloud, R.drawable.mask_clover,
    R.drawable.mask_leaf, R.drawable.mask_left_foot, R.drawable.mask_diamond,
    R.drawable.mask_santa, R.drawable.mask_snowman, R.drawable.mask_paw,
    R.drawable.mask_egg, R.drawable.mask_twitter, R.drawable.mask_circle,
    R.drawable.mask_hexagon, R.drawable.mask_octagon, R.drawable.mask_squre_round,
    R.drawable.mask_heptagon, R.drawable.mask_star, R.drawable.mask_triacontadigon,
    R.drawable.mask_squre_round_coner, R.drawable.mask_triangle, R.drawable.mask_round_cloud,
    R.drawable.mask_shield, R.drawable.mask_shield_1, R.drawable.mask_shield_2,
    R.drawable.mask_shield_3, R.drawable.mask_label, R.drawable.mask_label_1,
    R.drawable.mask_label_2, R.drawable.mask_label_3, R.drawable.mask_half_round_1,
    R.drawable.mask_half_round_2, R.drawable.mask_half_round_3, R.drawable.mask_half_round_4,
    R.drawable.mask_cove_1, R.drawable.mask_cove_2, R.drawable.mask_diamond_new,
    R.drawable.mask_squre, R.drawable.mask_66, R.drawable.mask_6,
    R.drawable.mask_6_1, R.drawable.mask_66_45, R.drawable.mask_9_1,
    R.drawable.mask_9_12, R.drawable.mask_10_1, R.drawable.mask_10_11,
    R.drawable.collage_1_buterfly_mask, R.drawable.mask_squre_round_coner_rotate,
    R.drawable.mask_heart, R.drawable.mask_11_2_1, R.drawable.mask_11_2_2,
    R.drawable.mask_11_3_1, R.drawable.mask_11_10_1, R.drawable.mask_11_4_2,
    R.drawable.mask_11_4_1, R.drawable.mask_01, R.drawable.mask_02,
    R.drawable.mask_03, R.drawable.mask_04, R.drawable.mask_05,
    R.drawable.mask_06, R.drawable.mask_07, R.drawable.mask_08,
    R.drawable.mask_09, R.drawable.mask_10, R.drawable.mask_11,
    R.drawable.mask_12
)

/**
 * Removes only regular files inside filesDir/collage_thumb; subfolders and the folder itself stay,
 * and a null listing is skipped.
 */
fun Context.deleteCollageThumbs() {
    val thumbDir = File(filesDir, "collage_thumb")
    if (thumbDir.exists()) {
        thumbDir.listFiles()?.forEach { if (it.isFile) it.delete() }
    }
}

/**
 * Replaces both global lists, so callers read shapeLayouts and shapeMinXs only after this returns;
 * an empty bitmap list returns before clearing and keeps the previous results.
 */
fun SpiralRoot.buildShapeLayouts(bitmapList: ArrayList<Bitmap>) {
    try {
        if (bitmapList.size == 0) return
        shapeLayouts.clear()
        shapeMinXs.clear()
        val collageSize = bitmapList.size
        val collage = Collage.createCollage(collageSize, 256, 256, false)
        val thumbCount = collage.collageLayouts.size
        // Every row is sized by the first layout's shape point count; the inner loop fills the
        // first collageSize slots of each row.
        val layouts = Array(thumbCount) { arrayOfNulls<Shape>((collage.collageLayouts[0] as CollageLayout).shapePoints.size) }

        // Decoded masks are indexed like maskResIds, so each mask drawable is decoded at most once
        // per build even when several shapes use it.
        val bitmapArray = arrayOfNulls<Bitmap>(maskResIds.size)
        var maskResId = 0
        var maskIndex = 0
        var isMaskCollage: Boolean
        for (layoutIndex in 0 until thumbCount) {
            for (shapeIndex in 0 until collageSize) {
                isMaskCollage = false
                // A shape is masked when one of the layout's mask pairs names its index; the first
                // matching pair supplies the drawable id.
                if ((collage.collageLayouts[layoutIndex] as CollageLayout).maskPairs != null && (collage.collageLayouts[layoutIndex] as CollageLayout).maskPairs.isNotEmpty()) {
                    val iterator = (collage.collageLayouts[layoutIndex] as CollageLayout).maskPairs.iterator()
                    while (true) {
                        if (!iterator.hasNext()) break
                        val maskPair = iterator.next() as MaskPair
                        if (shapeIndex == maskPair.shapeIndex) {
                            maskResId = maskPair.maskResId
                            isMaskCollage = true
                            break
                        }
                    }
                }
                if (isMaskCollage) {
                    // Linear search for the drawable in maskResIds; i ends as -1 when it is not
                    // listed, and then nothing is decoded and getOrNull below yields a null mask.
                    var i = 0
                    while (true) {
                        if (i >= maskResIds.size) {
                            i = -1
                            break
                        }
                        if (maskResId == maskResIds[i]) {
                            break
                        }
                        i++
                    }
                    maskIndex = i
                    if (maskIndex >= 0 && bitmapArray[maskIndex] == null) {
                        bitmapArray[maskIndex] = decodeMaskBitmap(maskResId)
                    }
                }
                if (bitmapList.size == 0) return
                val shape = if (!isMaskCollage) {
                    Shape((collage.collageLayouts[layoutIndex] as CollageLayout).shapePoints[shapeIndex] as Array<PointF>, bitmapList[shapeIndex], 0, 0, false, shapeIndex, null, null, maskIndex, false, 256, 256)
                } else {
                    Shape((collage.collageLayouts[layoutIndex] as CollageLayout).shapePoints[shapeIndex] as Array<PointF>, bitmapList[shapeIndex], 0, 0, bitmapArray.getOrNull(maskIndex), false, shapeIndex, null, null, 0, false, 256, 256)
                }
                layouts[layoutIndex][shapeIndex] = shape
            }
            // 2560 is a start value larger than any left edge in a 256-wide collage, and a shape
            // without bounds counts as 2560; with lefts 0 and 128 the stored minimum is 0.
            var minX = 2560f
            for (shape in layouts[layoutIndex]) {
                val x = shape?.bounds?.left ?: 2560f
                if (x < minX) minX = x
            }
            shapeMinXs.add(minX)
            val layoutEntry = ShapeLayout(layouts[layoutIndex])
            layoutEntry.layoutInfo = (collage.collageLayouts[layoutIndex] as CollageLayout).layoutInfo
            // The min x and the layout are appended together, so entry i of both lists belongs to
            // collage layout i, and layouts finished before a caught exception stay in both.
            shapeLayouts.add(layoutEntry)
        }
    } catch (e: IndexOutOfBoundsException) {
        // Building stops when a layout has fewer shapes than there are bitmaps.
    }
}

/**
 * Draws shape layout [index] (its shapes hold the selected photos) into a 256x256 thumb saved
 * under filesDir/collage_thumb, on Dispatchers.IO so the calling thread is not blocked. Returns
 * the file's path.
 */
suspend fun generateThumbAsync(index: Int, spiralRoot: SpiralRoot): String =
    withContext(Dispatchers.IO) {
        val thumb = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(thumb)
        canvas.drawColor(Color.WHITE)
        // Throws when index is beyond shapeLayouts, so buildShapeLayouts must have produced that
        // layout first; null shape slots are skipped.
        shapeLayouts[index].shapes.forEach { it?.drawShape(1f, 0f, 0, Color.WHITE, canvas, false) }
        // The index plus the current time in milliseconds make each name new, so earlier thumbs
        // are not overwritten and stay until deleteCollageThumbs runs; mkdirs creates the folder
        // on first use.
        val file = File(File(spiralRoot.filesDir, "collage_thumb").apply { mkdirs() }, "${index}_${System.currentTimeMillis()}.png")
        file.outputStream().use { thumb.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only the path is returned, so the bitmap is recycled once the PNG is written.
        thumb.recycle()
        file.absolutePath
    }

/**
 * Returns an alpha-only copy of a drawable, or null when the copy step fails or decoding runs out
 * of memory.
 */
fun SpiralRoot.decodeMaskBitmap(resId: Int): Bitmap? =
    try {
        var maskBitmap: Bitmap? = null
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, resId)
        try {
            // Drawing onto an ALPHA_8 bitmap keeps only the alpha channel, and the full-colour
            // source is recycled right after.
            val alphaBitmap: Bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ALPHA_8)
            val canvas = Canvas(alphaBitmap)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            bitmap.recycle()
            maskBitmap = alphaBitmap
        } catch (oom: OutOfMemoryError) {
            Utility.collectGarbage()
        } catch (npe: NullPointerException) {
            Utility.collectGarbage()
        } catch (e: Exception) {
            e.printStackTrace()
            Utility.collectGarbage()
        }
        maskBitmap
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        null
    }
