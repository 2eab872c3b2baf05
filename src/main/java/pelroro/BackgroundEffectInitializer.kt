/*
 * Ensures the editor activity has a result URI, creating one only when none is set, then either
 * reports that it is missing or launches exitBackgroundEffect on the activity's lifecycle scope.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackgroundEffectInitializer(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.resultUri == null) {
            activity.resultUri = BackgroundEffectEditorActivity.createResultUri(activity, binding, false)
        }
        // Checked again because createResultUri may itself return null.
        if (activity.resultUri == null) {
            BackgroundEffectEditorActivity.onResultUriMissing(activity)
        } else {
            activity.lifecycleScope.launch { activity.exitBackgroundEffect() }
        }
    }
}
