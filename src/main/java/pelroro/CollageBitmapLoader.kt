/*
 * Suspending action that draws a frame onto each bitmap of the array in order, passing null
 * entries through as they are.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.Utility
import kotlinx.coroutines.CoroutineScope

class CollageBitmapLoader(private val activity: CollageActivity, private val bitmaps: Array<Bitmap?>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            for (bitmap in bitmaps) {
                this@CollageBitmapLoader.activity.drawFrameOnBitmap(bitmap)
            }
        } catch (e: Exception) {
            // The first exception ends the loop, so later bitmaps are skipped, and it is not
            // rethrown.
            Utility.collectGarbage()
        }
    }
}
