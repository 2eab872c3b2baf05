/*
 * Waits a fixed 1400 ms, then clears the activity's isDoodleEnabled flag and re-enables the given
 * view.
 */
package pelroro

import android.view.View

import com.syneno.snapcial.template.TemplateEditorActivity

import kotlinx.coroutines.delay

class TemplateEnableTask2(
    private val activity: TemplateEditorActivity,
    private val view: View
) {

    suspend fun run() {
        delay(1400L)
        activity.isDoodleEnabled = false
        view.isEnabled = true
    }
}
