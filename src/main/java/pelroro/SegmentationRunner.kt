/*
 * Runs processInBackground on the bitmap in the caller's context. It then switches to the main
 * dispatcher and constructs a SegmentationCallbackInvoker with the callback and the result.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.processInBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SegmentationRunner(
    private val bitmap: Bitmap,
     private val callback: SwitchedFunction
) {
    suspend fun execute() {
        val segmentation = processInBackground(bitmap)

        withContext(Dispatchers.Main) {
            SegmentationCallbackInvoker(callback, segmentation)
        }
    }
}
