/*
 * Runs segmentation on the activity's background bitmap and hands the resulting foreground to
 * EditorLoadingTask on the main thread, or shows FaceNotDetectedToast when segmentation returns
 * null. It reads and writes the activity's backgroundBitmap, segmentation and defaultBitmap
 * fields, so it works through the activity's shared state rather than return values.
 */
package pelroro

import android.graphics.BitmapFactory
import com.syneno.processInBackground
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.EditorLoadingTask
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundSegmentTask(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding
) {
    /**
     * Does nothing when activity.backgroundBitmap is null. segmentation is overwritten before the check, so a failed run
     * clears any earlier result.
     */
    suspend fun run() {
        activity.backgroundBitmap?.let { bitmap ->
            activity.segmentation = processInBackground(bitmap)
            if (activity.segmentation == null) {
                // Switches to the main dispatcher so the toast is shown on the main thread,
                // whatever dispatcher run is called from.
                withContext(Dispatchers.Main) { FaceNotDetectedToast(activity)() }
            }
            // A result with a null foreground ends here silently, with no toast and no editor
            // load.
            activity.segmentation?.let { result ->
                result.foreground?.let { foreground ->
                    activity.defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.check3)
                    withContext(Dispatchers.Main) { EditorLoadingTask(activity, foreground, binding).load() }
                }
            }
        }
    }
}
