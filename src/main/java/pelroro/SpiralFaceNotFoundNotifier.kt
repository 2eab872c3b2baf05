/*
 * Shows a short toast with the face_not_detected string, then finishes the given activity so it
 * closes.
 */
package pelroro

import android.widget.Toast

import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

fun notifyFaceNotFound(activity: SpiralEffectEditorActivity) {
    Toast.makeText(activity, activity.getString(R.string.face_not_detected), Toast.LENGTH_SHORT)
        .show()
    activity.finish()
}
