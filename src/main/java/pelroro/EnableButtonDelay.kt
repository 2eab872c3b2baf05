package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun TemplateEditorActivity.enableButtonDelay(binding: ActivityTemplateBinding) {
    // Waits out the animation before clearing the tool flag and re-enabling the layout.
    delay(animationDuration)
    isDoodleEnabled = false
    binding.dialogLayout.isEnabled = true
}
