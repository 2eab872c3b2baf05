/*
 * Waits animationDuration milliseconds, then disables doodling, enables the share icon and lays
 * out the template views.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

import kotlinx.coroutines.delay

suspend fun TemplateEditorActivity.delayAndLayout(binding: ActivityTemplateBinding) {
    delay(animationDuration)
    isDoodleEnabled = false
    binding.shareIcon.isEnabled = true
    layoutTemplateViews(binding, true)
}
