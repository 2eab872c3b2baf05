/*
 * Fills imageUri from fetchCategories(false) only when it is unset. If it is still null, a failure
 * toast is shown; otherwise the template suggestion launches.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import kotlinx.coroutines.launch

suspend fun SpiralEffectEditorActivity.spiralLoadUriCoroutine() {

    if (imageUri == null) {
        imageUri = fetchCategories(false)
    }
    when {
        imageUri == null -> {
            showFailureToast()
        }
        else -> {
            launchTemplateSuggestion()
        }
    }
}
