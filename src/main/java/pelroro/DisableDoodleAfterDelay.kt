/*
 * Waits 900 ms, then sets isDoodleEnabled to false on the template editor activity.
 */
package pelroro

import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun disableDoodleAfterDelay(activity: TemplateEditorActivity) {
    delay(900)
    activity.isDoodleEnabled = false
}
