package pelroro

import android.os.Bundle
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun photoSaveCoroutine(
    isWatermarkOverlay: Boolean,
    photos: MyPhotos,
    extension: String,
    fileInfo: FileInfo,
    eventData: Bundle
) {
    // Switches to the main thread and suspends the caller until HandleBackCoroutine finishes.
    withContext(Dispatchers.Main) {
        HandleBackCoroutine(
            isWatermarkOverlay,
            photos, extension, fileInfo, eventData
        )()
    }
}
