/*
 * Resolves a category's back and front background images to file paths, puts them into the collage
 * view and completes the category switch. load stores both paths on the activity first. It then
 * picks one of three branches by which paths are non-empty, decodes those files into the collage
 * view's layers, sets the aspect ratio and canvas width, and requests a redraw. Last, it calls
 * launchStoryTask with the selected category id and posts a BackgroundLoadedRunnable to the UI
 * thread, and both of these steps run even when both paths are empty.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import com.syneno.snapcial.backgroundremover.util.launchStoryTask
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import java.io.File

class BackgroundImageLoader(
    private val activity: BackgroundEffectEditorActivity,
    private val categoryTable: CategoryDataTable,
    private val useDefaultBack: Boolean,
    private val useDefaultFront: Boolean,
    private val binding: ActivityBackgroundEffectsBinding
) {
    /**
     * Must be called from a coroutine, and only the closing runnable is explicitly posted to the
     * UI thread. Example: backImage "a.png" with useDefaultBack true, and an empty frontimage with
     * useDefaultFront false, give a back path and an empty front path, so only the back-only
     * branch runs.
     */
    suspend fun load() {
        RoomDatabaseGst.getAppSettingsDao()?.getValue(5)
        val str = File.separator
        categoryTable.thumb
        // Set before the paths are resolved because launchStoryTask at the end reads it back from
        // the activity.
        activity.selectedCategoryId = categoryTable.id

        val sp = "SPIRAL_BACKGROUND"
        if (useDefaultBack) {
            // A default image is taken as the file named backImage inside the SPIRAL_BACKGROUND
            // folder, with no check on the name's length.
            activity.backImagePath = activity.getFileInFolder(sp, categoryTable.backImage).absolutePath
        } else {
            // An empty backImage name yields an empty path, which later keeps the back layer out
            // of the collage. Otherwise the path comes from saveToFolder, given settings value 5,
            // or an empty string when the DAO or that value is null.
            activity.backImagePath = if (categoryTable.backImage.length > 0) {
                val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
                val value = appSettingsDao?.getValue(5) ?: ""
                saveToFolder(activity, value, sp, categoryTable.backImage)
            } else ""
        }

        if (useDefaultFront) {
            activity.frontImagePath = activity.getFileInFolder(sp, categoryTable.frontimage).absolutePath
        } else {
            // Same rule as the back image: an empty frontimage name leaves the front path empty.
            activity.frontImagePath = if (categoryTable.frontimage.length > 0) {
                val appSettingsDao2 = RoomDatabaseGst.getAppSettingsDao()
                val value2 = appSettingsDao2?.getValue(5) ?: ""
                saveToFolder(activity, value2, sp, categoryTable.frontimage)
            } else ""
        }

        // Both layers are present here, so both are decoded and set. A file that BitmapFactory
        // cannot decode leaves that layer null.
        if (activity.backImagePath.length > 0 && activity.frontImagePath.length > 0) {
            activity.collageView?.backgroundBack = BitmapFactory.decodeFile(activity.backImagePath)
            activity.collageView?.backgroundFront = BitmapFactory.decodeFile(activity.frontImagePath)
            activity.cachedBitmap = null
            // Only the ratio strings "916" (9:16) and "11" (1:1) are handled. Any other value
            // keeps the previous ratio and canvas width while the new layers are still drawn.
            if (categoryTable.ratio == "916") {
                activity.ratioWidth = 9.0f
                activity.ratioHeight = 16.0f
                activity.collageView?.let { view ->
                    val displayMetrics = DisplayMetrics().apply {
                        activity.windowManager.defaultDisplay.getMetrics(this)
                    }
                    val width = displayMetrics.widthPixels
                    val windowManager = activity.getSystemService("window") as WindowManager
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    // The canvas width is the display-metrics width, for example 1080 on a
                    // 1080-pixel-wide screen.
                    view.canvasWidth = width
                }
            } else if (categoryTable.ratio == "11") {
                activity.ratioWidth = 1.0f
                activity.ratioHeight = 1.0f
                activity.collageView?.let { view ->
                    val displayMetrics = DisplayMetrics().apply {
                        activity.windowManager.defaultDisplay.getMetrics(this)
                    }
                    val width = displayMetrics.widthPixels
                    val windowManager = activity.getSystemService("window") as WindowManager
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    view.canvasWidth = width
                }
            }
            // Schedules a redraw on the next animation frame so the new layers and ratio appear.
            activity.collageView?.postInvalidateOnAnimation()
        } else if (activity.backImagePath.length > 0) {
            // The front layer is cleared so a front image from a previously chosen category does
            // not stay over the new back image.
            activity.collageView?.backgroundFront = null
            activity.collageView?.backgroundBack = BitmapFactory.decodeFile(activity.backImagePath)
            activity.cachedBitmap = null
            if (categoryTable.ratio == "916") {
                activity.ratioWidth = 9.0f
                activity.ratioHeight = 16.0f
                activity.collageView?.let { view ->
                    val displayMetrics = DisplayMetrics().apply {
                        activity.windowManager.defaultDisplay.getMetrics(this)
                    }
                    val width = displayMetrics.widthPixels
                    val windowManager = activity.getSystemService("window") as WindowManager
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    view.canvasWidth = width
                }
            } else if (categoryTable.ratio == "11") {
                activity.ratioWidth = 1.0f
                activity.ratioHeight = 1.0f
                activity.collageView?.let { view ->
                    val displayMetrics = DisplayMetrics().apply {
                        activity.windowManager.defaultDisplay.getMetrics(this)
                    }
                    val width = displayMetrics.widthPixels
                    val windowManager = activity.getSystemService("window") as WindowManager
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    view.canvasWidth = width
                }
            }
            activity.collageView?.postInvalidateOnAnimation()
        } else if (activity.frontImagePath.length > 0) {
            activity.collageView?.backgroundFront = BitmapFactory.decodeFile(activity.frontImagePath)
            // The back layer is cleared for the same reason when only the front image exists.
            activity.collageView?.backgroundBack = null
            activity.cachedBitmap = null
            if (categoryTable.ratio == "916") {
                activity.ratioWidth = 9.0f
                activity.ratioHeight = 16.0f
                activity.collageView?.let { view ->
                    val displayMetrics = DisplayMetrics().apply {
                        activity.windowManager.defaultDisplay.getMetrics(this)
                    }
                    val width = displayMetrics.widthPixels
                    val windowManager = activity.getSystemService("window") as WindowManager
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    view.canvasWidth = width
                }
            } else if (categoryTable.ratio == "11") {
                activity.ratioWidth = 1.0f
                activity.ratioHeight = 1.0f
                activity.collageView?.let { view ->
                    val displayMetrics = DisplayMetrics().apply {
                        activity.windowManager.defaultDisplay.getMetrics(this)
                    }
                    val width = displayMetrics.widthPixels
                    val windowManager = activity.getSystemService("window") as WindowManager
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    view.canvasWidth = width
                }
            }
            activity.collageView?.postInvalidateOnAnimation()
        }

        // Runs after whichever branch was taken, including when neither path is set and the view
        // is left unchanged.
        launchStoryTask(2, activity.selectedCategoryId, false)
        activity.runOnUiThread(BackgroundLoadedRunnable(binding, categoryTable, activity))
    }
}
