/*
 * Waits 900 milliseconds, then clears the editor activity's doodle flag.
 */
package pelroro

import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

internal suspend fun TemplateEditorActivity.delayedFlagReset() {
    delay(900)
    isDoodleEnabled = false
}
