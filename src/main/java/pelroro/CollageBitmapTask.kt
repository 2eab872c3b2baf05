/*
 * Copies the shape bitmaps, fills them with collage bitmaps on the default dispatcher, then
 * applies them on the main dispatcher; a null copy ends the run early.
 */
package pelroro

import com.syneno.collagelib.CollageActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollageBitmapTask(private val activity: CollageActivity) {

    suspend fun run() {
        val shapeBitmaps = withContext(Dispatchers.Default) {
            activity.copyShapeBitmaps()
        } ?: return
        withContext(Dispatchers.Default) {
            activity.loadCollageBitmaps(shapeBitmaps)
        }
        withContext(Dispatchers.Main) {
            activity.applyBitmapsToShapes(shapeBitmaps)
        }
    }
}
