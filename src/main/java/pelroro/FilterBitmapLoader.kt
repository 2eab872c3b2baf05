/*
 * Decodes the picked gallery image at a height sized to the memory left, then posts the bitmap to
 * the model's filter LiveData. If instance is null, null is posted instead.
 */
package pelroro

import android.graphics.Bitmap
import android.os.Debug
import androidx.lifecycle.LiveData
import com.syneno.snapcial.instance
import com.syneno.snapcial.activity.viewModel.FilterPhotoModel
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.decodeSampledBitmap
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import kotlin.math.sqrt

class FilterBitmapLoader(private val mainModel: FilterPhotoModel, private val image: GalleryData) {

    suspend fun run() {
        // postValue lets this run off the main thread.
        mainModel.filterLiveData.postValue(
            instance?.let {
                val imageUri = image.uri
                val imageId = image.imageIdList
                val orientation = image.orientationList
                val quality = selection

                // Free bytes are the heap ceiling, minus the heap already in use, minus native
                // allocations.
                val availableMemory = Runtime.getRuntime().maxMemory().toDouble() -
                        (Runtime.getRuntime().totalMemory().toDouble() -
                                Runtime.getRuntime().freeMemory().toDouble()) -
                        Debug.getNativeHeapAllocatedSize().toDouble()
                // For example, 300 MB free is about 314,572,800 bytes; divided by 30 that gives
                // 10,485,760, whose square root is about 3238. If free memory is negative, the
                // square root is NaN and toInt gives 0.
                var newHeight = sqrt(availableMemory / (1 * 30.0f)).toInt()
                if (newHeight == 0) {
                    newHeight = (1500f / sqrt(1.0)).toInt()
                }
                // The cap is 1500, so the 3238 in the example becomes 1500.
                val maxHeight = (1500f / sqrt(1.0)).toInt()
                val targetHeight = minOf(newHeight, maxHeight)

                it.decodeSampledBitmap(imageUri, orientation, targetHeight, false)
            }
        )
    }
}
