/*
 * Loads a category's spiral back and front images and fits them into the editor's collage view.
 * Each path comes from a local SPIRAL file when its raw flag is set, or otherwise from
 * saveToFolder. Which paths end up non-empty chooses one of three layouts. Each layout decodes
 * bitmaps, rebuilds the activity's shared spiralMatrix and schedules a redraw. Afterwards, the
 * session id, a story task and a UI-thread runnable are always started for the table.
 */
package pelroro

import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import com.syneno.snapcial.backgroundremover.util.launchStoryTask
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import java.io.File

// Resolves the category's spiral back/front images and fits them into the collage view.
class SpiralBitmapLoader(
    private val activity: SpiralEffectEditorActivity,
    private val table: CategoryDataTable,
    private val useRawBack: Boolean,
    private val useRawFront: Boolean,
) {
    suspend fun load() {
        val separator = File.separator
        RoomDatabaseGst.getAppSettingsDao()?.getValue(5)
        separator + table.thumb

        var backImagePath = ""
        var frontImagePath = ""

        // A raw flag wins over the image name. If the flag is unset and the name is empty, the
        // path stays empty and that image is left out.
        if (useRawBack) {
            backImagePath = activity.getFileInFolder("SPIRAL", table.backImage).absolutePath
        } else if (table.backImage.length > 0) {
            val backDao = RoomDatabaseGst.getAppSettingsDao()
            backImagePath = saveToFolder(activity, backDao?.getValue(5) ?: "", "SPIRAL", table.backImage)
        }
        if (useRawFront) {
            frontImagePath = activity.getFileInFolder("SPIRAL", table.frontimage).absolutePath
        } else if (table.frontimage.length > 0) {
            val frontDao = RoomDatabaseGst.getAppSettingsDao()
            frontImagePath = saveToFolder(activity, frontDao?.getValue(5) ?: "", "SPIRAL", table.frontimage)
        }

        // With both images, the scale is the smaller of the width and height ratios, so the back
        // image fits inside the drawing area and is centred. Example: an area of 1080x1350 with a
        // back image of 540x900 gives ratios 2 and 1.5, so the scale is 1.5. The scaled size is
        // 810x1350, giving a widthOffset of -135 and a heightOffset of 0, so the image is placed
        // at left+135, top. Only the back bitmap's size sets the matrix.
        if (backImagePath.length > 0 && frontImagePath.length > 0) {
            try {
                activity.collageView?.spiralBack = BitmapFactory.decodeFile(backImagePath)
                activity.collageView?.spiralFront = BitmapFactory.decodeFile(frontImagePath)
                // postScale and postTranslate compound onto the existing matrix, so a reused
                // matrix is reset first to drop the previous layout.
                if (activity.spiralMatrix == null) {
                    activity.spiralMatrix = Matrix()
                } else {
                    activity.spiralMatrix!!.reset()
                }
                val scaleX = activity.collageView!!.drawingAreaRect!!.width() / activity.collageView!!.spiralBack!!.getWidth()
                val minScale = minOf(scaleX, activity.collageView!!.drawingAreaRect!!.height() / activity.collageView!!.spiralBack!!.getHeight())
                val top = activity.collageView!!.drawingAreaRect!!.top
                val heightOffset = ((activity.collageView!!.spiralBack!!.getHeight() * minScale) - activity.collageView!!.drawingAreaRect!!.height()) / 2.0f
                val left = activity.collageView!!.drawingAreaRect!!.left
                val widthOffset = ((activity.collageView!!.spiralBack!!.getWidth() * minScale) - activity.collageView!!.drawingAreaRect!!.width()) / 2.0f
                activity.spiralMatrix!!.postScale(minScale, minScale)
                activity.spiralMatrix!!.postTranslate(left - widthOffset, top - heightOffset)
                activity.collageView?.postInvalidateOnAnimation()
            } catch (e: OutOfMemoryError) {
                // Running out of memory here hands off to a DeferredActionRunnable on the UI
                // thread. A null bitmap or view instead throws at a !! and is ignored, which
                // leaves the matrix reset.
                activity.runOnUiThread(DeferredActionRunnable(activity, 28))
            } catch (e: NullPointerException) {
            }
        } else if (backImagePath.length > 0) {
            // The back-only layout runs for every template category except this one fixed id; for
            // that id nothing is changed.
            if ("67517e2658e4b229f92ef84a" != activity.templateCategoryId) {
                try {
                    activity.collageView?.spiralFront = null
                    activity.collageView?.spiralBack = BitmapFactory.decodeFile(backImagePath)
                    if (activity.spiralMatrix == null) {
                        activity.spiralMatrix = Matrix()
                    } else {
                        activity.spiralMatrix!!.reset()
                    }
                    // The scale is the larger ratio minus 0.3, which is smaller than full cover.
                    // Example: an area of 1080x1350 with a back image of 540x900 gives max(2, 1.5)
                    // - 0.3 = 1.7. The scaled size is 918x1530 with offsets of -81 and 90, so the
                    // image sits at left+81, top-90, centred.
                    val backScale = maxOf(activity.collageView!!.drawingAreaRect!!.width() / activity.collageView!!.spiralBack!!.getWidth(), activity.collageView!!.drawingAreaRect!!.height() / activity.collageView!!.spiralBack!!.getHeight()) - 0.3f
                    val backTop = activity.collageView!!.drawingAreaRect!!.top
                    val heightOff = ((activity.collageView!!.spiralBack!!.getHeight() * backScale) - activity.collageView!!.drawingAreaRect!!.height()) / 2.0f
                    val backLeft = activity.collageView!!.drawingAreaRect!!.left
                    val widthOff = ((activity.collageView!!.spiralBack!!.getWidth() * backScale) - activity.collageView!!.drawingAreaRect!!.width()) / 2.0f
                    activity.spiralMatrix!!.postScale(backScale, backScale)
                    activity.spiralMatrix!!.postTranslate(backLeft - widthOff, backTop - heightOff)
                    activity.collageView?.postInvalidateOnAnimation()
                } catch (e: NullPointerException) {
                    // intentionally empty
                } catch (e: Exception) {
                    // intentionally empty
                }
            }
        } else if (frontImagePath.length > 0) {
            try {
                activity.collageView?.spiralFront = BitmapFactory.decodeFile(frontImagePath)
                activity.collageView?.spiralBack = null
                if (activity.spiralMatrix == null) {
                    activity.spiralMatrix = Matrix()
                } else {
                    activity.spiralMatrix!!.reset()
                }
                // The 512 fallbacks let the ratios be computed when the view, rect or bitmap is
                // null. The !! reads below still throw in that case, and the catch ignores it.
                val widthRatio = (activity.collageView?.drawingAreaRect?.width() ?: 512.0f) / (activity.collageView?.spiralFront?.width ?: 512).toFloat()
                val heightRatio = (activity.collageView?.drawingAreaRect?.height() ?: 512.0f) / (activity.collageView?.spiralFront?.height ?: 512).toFloat()
                val frontScale = maxOf(widthRatio, heightRatio) - 0.3f
                val frontTop = activity.collageView!!.drawingAreaRect!!.top
                val frontHeightOff = ((activity.collageView!!.spiralFront!!.getHeight() * frontScale) - activity.collageView!!.drawingAreaRect!!.height()) / 2.0f
                val frontLeft = activity.collageView!!.drawingAreaRect!!.left
                val frontWidthOff = ((activity.collageView!!.spiralFront!!.getWidth() * frontScale) - activity.collageView!!.drawingAreaRect!!.width()) / 2.0f
                activity.spiralMatrix!!.postScale(frontScale, frontScale)
                activity.spiralMatrix!!.postTranslate(frontLeft - frontWidthOff, frontTop - frontHeightOff)
                activity.collageView?.postInvalidateOnAnimation()
            } catch (e: NullPointerException) {
                // intentionally empty
            } catch (e: Exception) {
                // intentionally empty
            }
        }

        // This runs after every branch, even when both paths are empty and nothing was drawn.
        activity.sessionId = table.id
        launchStoryTask(1, table.id, false)
        activity.runOnUiThread(DispatchRunnable6(10, activity, table))
    }
}
