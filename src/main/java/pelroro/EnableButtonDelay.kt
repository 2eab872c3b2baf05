package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.delay

suspend fun TemplateEditorActivity.enableButtonDelay(binding: ActivityTemplateBinding) {
    // Waits out the animation before clearing safeZone and re-enabling the layout.
    delay(animationDuration)
    safeZone = false
    binding.dialogLayout.isEnabled = true
}
