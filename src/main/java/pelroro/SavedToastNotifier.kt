/*
 * Shows a short saved message, then dismisses the activity's loading dialog, if one exists,
 * allowing state loss.
 */
package pelroro

import android.widget.Toast
import com.syneno.snapcial.template.TemplateEditorActivity

class SavedToastNotifier(private val activity: TemplateEditorActivity) {

    fun show() {
        Toast.makeText(activity, "Successfully Saved", Toast.LENGTH_SHORT).show()
        activity.loadingDialog?.dismissAllowingStateLoss()
    }
}
