/*
 * Runs the background effect image loading on the main dispatcher by passing the stored bundle,
 * activity and binding to a new BackgroundEffectImageLoader.
 */
package pelroro

import android.os.Bundle
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundEffectsLoader2(
    private val bundle: Bundle,
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding,
) {
    suspend fun load() = withContext(Dispatchers.Main) {
        BackgroundEffectImageLoader(bundle, activity, binding).load()
    }
}
