/*
 * Starts the background effect editor one of two ways, chosen by whether the activity already has
 * a background bitmap.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundEffectLoader(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding
) {
    suspend fun load() {
        // With no bitmap the activity's init task runs on Main; otherwise segmentation runs on IO,
        // and load suspends until either returns.
        if (activity.backgroundBitmap == null) {
            withContext(Dispatchers.Main) {
                activity.effectEditorInitTask()
            }
        } else {
            withContext(Dispatchers.IO) {
                BackgroundSegmentTask(activity, binding).run()
            }
        }
    }
}
