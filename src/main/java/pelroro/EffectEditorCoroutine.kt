/*
 * Coroutine body that, when run, has the background effect editor activity refresh its effects
 * through the activity's static helper.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import kotlinx.coroutines.CoroutineScope

class EffectEditorCoroutine(private val activity: BackgroundEffectEditorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BackgroundEffectEditorActivity.refreshEffects(activity)
    }
}
