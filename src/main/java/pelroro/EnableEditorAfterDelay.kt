/*
 * Lays out the ratio view, waits one animation duration, and then turns doodling off and enables
 * the strip container.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

internal suspend fun TemplateEditorActivity.enableEditorAfterDelay(binding: ActivityTemplateBinding) {
    postRatioLayout(binding)
    // The strip container stays in its prior state until this delay ends.
    delay(animationDuration)
    isDoodleEnabled = false
    binding.stripContainer.isEnabled = true
}
