/*
 * Waits 900 ms, then turns off the activity's isDoodleEnabled flag.
 */
package pelroro

import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun templateEditorDelay(activity: TemplateEditorActivity) {
    delay(900L)
    activity.isDoodleEnabled = false
}
