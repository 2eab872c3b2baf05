/*
 * Coroutine body that switches to the main dispatcher and runs the editor activity's
 * EffectEditorCoroutine there.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditorInitLambda(private val activity: BackgroundEffectEditorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val wrapper = EffectEditorCoroutine(activity)
        // withContext suspends this coroutine until the wrapper block finishes on Main.
        withContext(Dispatchers.Main, wrapper)
    }
}
