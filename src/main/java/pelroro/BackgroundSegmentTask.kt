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
     * Does nothing when activity.H0 is null. m0 is overwritten before the check, so a failed run
     * clears any earlier result.
     */
    suspend fun run() {
        activity.H0?.let { bitmap ->
            activity.m0 = processInBackground(bitmap)
            if (activity.m0 == null) {
                // UI work runs on Dispatchers.Main whatever dispatcher calls run.
                withContext(Dispatchers.Main) { FaceNotDetectedToast(activity) }
            }
            // A result without a foreground does nothing further and shows no toast.
            activity.m0?.let { result ->
                result.foreground?.let { foreground ->
                    activity.V0 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.check3)
                    withContext(Dispatchers.Main) { EditorLoadingTask(activity, foreground, binding) }
                }
            }
        }
    }
}
