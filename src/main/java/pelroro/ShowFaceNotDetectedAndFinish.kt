/*
 * Shows a short toast with the face-not-detected message, then finishes the template editor
 * activity.
 */
package pelroro

import android.widget.Toast
import com.syneno.snapcial.R
import com.syneno.snapcial.template.TemplateEditorActivity

fun showFaceNotDetectedAndFinish(activity: TemplateEditorActivity) {
    Toast.makeText(activity, activity.getString(R.string.face_not_detected), Toast.LENGTH_SHORT).show()
    activity.finish()
}
