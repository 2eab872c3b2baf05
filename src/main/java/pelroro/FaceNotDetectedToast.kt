/*
 * Suspending step that shows a short face-not-detected toast on the editor activity and then
 * finishes that same activity.
 */
package pelroro

import android.widget.Toast
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

class FaceNotDetectedToast(
    private val activity: BackgroundEffectEditorActivity,
) {

    suspend operator fun invoke() {
        Toast.makeText(activity, activity.getString(R.string.face_not_detected), Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
