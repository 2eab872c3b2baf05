/*
 * Calls updateTemplateDownloadCount, then redraws the template bitmap into a new ARGB_8888 bitmap.
 * The new size comes from the template ratio, the screen width and the available memory. The
 * result is saved to the gallery, with a watermark unless the activity is moving or setting 133 is
 * true. A toast is shown on the main thread when a Uri comes back. The method returns null for a
 * recycled source, a failed save or an OutOfMemoryError.
 */
package pelroro

import com.syneno.snapcial.template.custom.TemplateRatio
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import com.syneno.addWatermark
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateBitmapSaver(
    private val bitmap: Bitmap,
    private val activity: TemplateEditorActivity
) {
    /**
     * Holds the result of the latest save and stays null until a save returns a Uri.
     */
    private var savedUri: Uri? = null

    suspend fun execute(): Uri? {
        return try {
            // Returning here skips every side effect, including the download count update.
            if (bitmap.isRecycled) return null

            activity.templateData?.let {
                com.syneno.snapcial.template.updateTemplateDownloadCount(it.id, true)
            }

            val availableMemory = Utility.getAvailableMemory()
            // The longer side is capped at sqrt(availableMemory / 30); for example 300,000,000
            // gives 3162. A result of 0 or less becomes 5000, and anything above 5000 is clamped
            // to 5000.
            var maxSize = kotlin.math.sqrt((availableMemory.toFloat() / 30f).toDouble()).toInt()
            if (maxSize > 0) maxSize = minOf(maxSize.toDouble(), 5000.0).toInt() else maxSize = 5000

            var scaleX: Float
            var scaleY: Float

            // Height-to-width ratio of the chosen template format
            val ratioValue = when (activity.templateRatio) {
                TemplateRatio.RATIO_ORIGINAL -> {
                    val screenRatio = RoomDatabaseGst.getAppSettingsDao()?.getValue(92) ?: ""
                    val splitRatio = screenRatio.split(":").toTypedArray()
                    // The setting is read as "a:b" and the ratio is b / a, so "4:5" gives 1.25.
                    // A missing or malformed setting falls back to the source bitmap's own ratio.
                    val ratioW = splitRatio.getOrNull(0)?.toFloatOrNull()
                    val ratioH = splitRatio.getOrNull(1)?.toFloatOrNull()
                    if (ratioW != null && ratioH != null) ratioH / ratioW
                    else bitmap.height.toFloat() / bitmap.width.toFloat()
                }
                TemplateRatio.RATIO_1_1 -> 1.0f
                TemplateRatio.RATIO_9_16 -> 1.7777778f
                TemplateRatio.RATIO_4_5 -> 1.25f
                TemplateRatio.RATIO_16_9 -> 0.5625f
            }

            // Ratios taller than 4:5 keep the height at 1.25 screen widths and shrink the width:
            // 9:16 gives scaleX 1.25 / 1.7777778 ≈ 0.703 and scaleY 1.25. Otherwise scaleX is 1
            // and scaleY is the ratio, so 16:9 gives 0.5625.
            if (ratioValue > 1.25f) {
                scaleY = 1.25f
                scaleX = 1.25f / ratioValue
            } else {
                scaleX = 1.0f
                scaleY = ratioValue
            }

            val metrics1 = android.util.DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(metrics1)
            val displayW = (metrics1.widthPixels * scaleX).toInt()

            val metrics2 = android.util.DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(metrics2)
            // Both sides are taken from widthPixels, so the output's aspect comes only from scaleX
            // and scaleY.
            val displayH = (metrics2.widthPixels * scaleY).toInt()

            val maxDim = kotlin.math.max(displayW, displayH)
            // This scales up or down until the longer side reaches maxSize. On a 1080-wide screen
            // with 1:1 and a maxSize of 3162, both sides come out at about 3162.
            val scaleFactor = maxSize.toFloat() / maxDim.toFloat()

            val scaledW = (displayW * scaleFactor).toInt()
            val scaledH = (displayH * scaleFactor).toInt()

            // A side that truncates to zero falls back to its unscaled display size.
            val finalWidth = if (scaledW > 0) scaledW else displayW
            val finalHeight = if (scaledH > 0) scaledH else displayH

            val matrix = Matrix()
            // Each axis is scaled on its own, so the source is stretched to fill the target and
            // keeps its own aspect only if the ratios already match.
            matrix.postScale(finalWidth.toFloat() / bitmap.width, finalHeight.toFloat() / bitmap.height)

            val resultBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(bitmap, matrix, null)

            val isMoving = activity.isMoving

            // A missing setting 133 counts as false, so the watermark is added unless isMoving is
            // true.
            if (isMoving || java.lang.Boolean.parseBoolean(
                    RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                )
            ) {
                // Without template data, the saved name becomes template_null.
                val id = activity.templateData?.id ?: "null"
                savedUri = saveBitmapToGallery(activity, resultBitmap, "template_$id", false)
            } else {
                val watermarked = addWatermark(activity, resultBitmap)
                val id = activity.templateData?.id ?: "null"
                savedUri = saveBitmapToGallery(activity, watermarked, "template_$id", false)
            }

            if (savedUri != null) {
                // Only the toast switches to the main dispatcher; drawing and saving run in the
                // caller's context.
                withContext(Dispatchers.Main) {
                    SavedToastNotifier(activity).show()
                }
            }

            // Only OutOfMemoryError is caught, so any other exception from drawing or saving
            // reaches the caller.
            savedUri
        } catch (e: OutOfMemoryError) {
            null
        }
    }
}
