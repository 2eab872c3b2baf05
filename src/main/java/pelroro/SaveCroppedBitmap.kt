package pelroro

import android.graphics.Bitmap
import com.syneno.SpiralRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the cropped picture to the crop file (CropBitmapSaver) off the main thread and hands its
 * path to the screen's purchaseCallback ("" when it could not be written).
 */
class SaveCroppedBitmap(private val bitmap: Bitmap, private val activity: SpiralRoot) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = withContext(Dispatchers.IO) { CropBitmapSaver(bitmap, activity).save() }
        activity.purchaseCallback?.invoke(path ?: "", "")
    }
}
