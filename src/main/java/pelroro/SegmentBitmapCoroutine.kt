/*
 * Runs background processing on the activity's original bitmap. When that returns a foreground, it
 * loads the pattern bitmap and hands the foreground to the activity on the main thread. A null
 * result calls notifyFaceNotFound on the main thread instead.
 */
package pelroro

import android.graphics.BitmapFactory
import com.syneno.processInBackground
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.loadingData
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun segmentBitmapCoroutine(activity: SpiralEffectEditorActivity) {
    val src = activity?.originalBitmap ?: return
    val mask = processInBackground(src)
    if (mask == null) {
        withContext(Dispatchers.Main) { notifyFaceNotFound(activity) }
    }
    // A null mask already showed the notice above, so returning here ends the work without loading
    // anything.
    val fg = mask?.foreground ?: return
    activity?.patternBitmap = BitmapFactory.decodeResource(activity?.resources, R.drawable.check3)
    withContext(Dispatchers.Main) { activity.loadingData(fg) }
}
