/*
 * Suspends while the background effect editor loads its effects, passing a listener built from the
 * activity and its binding, along with an argument of 0.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.OnCreateDataListener
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

class BackgroundEffectLoader3(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding,
) {
    suspend fun load() {
        BackgroundEffectEditorActivity.loadBackgroundEffects(activity, OnCreateDataListener(activity, binding), 0)
    }
}
