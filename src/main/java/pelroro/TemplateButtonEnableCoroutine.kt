/*
 * Waits activity.animationDuration milliseconds, then clears isDoodleEnabled and enables the
 * content layout; if the coroutine is cancelled during the wait, neither change happens.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

class TemplateButtonEnableCoroutine(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity
) {

    suspend fun invokeSuspend(): Unit {
        delay(activity.animationDuration)
        activity.isDoodleEnabled = false
        binding.contentLayout.isEnabled = true
    }
}
