/*
 * Waits animationDuration, then clears the doodle flag and re-enables the header container of the
 * given binding.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

internal suspend fun TemplateEditorActivity.delayedButtonEnable(binding: ActivityTemplateBinding) {
    delay(animationDuration)
    isDoodleEnabled = false
    binding.headerContainer.isEnabled = true
}
