/*
 * After waiting the activity's animation duration, turns doodle mode off and re-enables the grid
 * container for input.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun TemplateEditorActivity.EnableButtonAfterDelay(binding: ActivityTemplateBinding) {
    delay(animationDuration)
    isDoodleEnabled = false
    binding.gridContainer.setEnabled(true)
}
