package pelroro

import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

/** Clears the editor flag after a 900 ms delay. */
internal suspend fun resetEditorFlagTask(activity: TemplateEditorActivity) {
    delay(900)
    // Never reached if the coroutine is cancelled during the delay.
    activity.isDoodleEnabled = false
}
