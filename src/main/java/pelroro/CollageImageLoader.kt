/*
 * Loads one picked image into a collage slot and shows it. First the slot's gallery record in
 * selectedMedia is rebuilt. A bitmap is then decoded at a sample size derived from the screen
 * width, stored at the same index in collageBitmaps and on the shape at that index in every shape
 * layout, and the collage view is reset on the main thread. run returns the bitmap, null when
 * nothing was decoded, or an Int when the index is out of range.
 */
package pelroro

import android.graphics.Bitmap
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log

import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.collageViewResetCoroutine
import com.syneno.collagelib.Utility
import com.syneno.hasPermissions
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.decodeSampledBitmap
import com.syneno.snapcial.backgroundremover.gallerypicker.getGalleryData
import com.syneno.storagePermissions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollageImageLoader(
    val index: Int,
    val activity: CollageActivity,
    val imageUri: Uri
) {
    var loadedBitmap: Bitmap? = null

    suspend fun run():Any? {
        // An out-of-range index returns the Int from Log.e rather than null, so a non-null result
        // is not always a Bitmap.
        if (index in 0 until activity.selectedMedia.size) {

            val targetIndex = index

            // Without storage permission only the uri is kept, so the decode gets whatever
            // orientation list a fresh GalleryData holds.
            activity.selectedMedia[targetIndex] =
                if (hasPermissions(activity, storagePermissions)) {
                    activity.getGalleryData(imageUri)
                } else {
                    GalleryData().also { data -> data.uri = imageUri.toString() }
                }

            val galleryData = activity.selectedMedia.getOrNull(targetIndex)
            if (galleryData != null) {
                val uri = galleryData.uri
                val imageIds = galleryData.imageIdList
                val orientationList = galleryData.orientationList

                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val maxCellCount = Utility.calculateMaxCellCount(
                    displayMetrics.widthPixels.toFloat(),
                    3
                )

                val bitmap = activity.decodeSampledBitmap(
                    uri,
                    orientationList,
                    maxCellCount,
                    false
                )

                loadedBitmap = bitmap

                if (bitmap != null) {
                    val currentBitmaps = activity.collageBitmaps
                    // This index is checked on its own because collageBitmaps may be null or
                    // shorter than selectedMedia.
                    if (currentBitmaps != null && targetIndex >= 0 && targetIndex < currentBitmaps.size) {
                        currentBitmaps[targetIndex] = bitmap
                    }
                    // Also set directly on shape if available
                    for (shapeLineLayout in activity.shapeLayouts) {
                        val shapes = shapeLineLayout.shapes
                        shapes.getOrNull(targetIndex)?.setBitmap(bitmap, false)
                    }
                    // The reset touches views, so it is switched to the main dispatcher.
                    withContext(Dispatchers.Main) { activity.collageViewResetCoroutine() }
                    return bitmap
                }
            }
        } else {
            return Log.e("IndexOutOfBounds", "Invalid index $index for galleryDataArrayList")
        }
        return null
    }
}
