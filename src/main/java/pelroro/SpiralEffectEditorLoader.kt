/*
 * Runs SpiralEffectInitializer for the editor activity on the main dispatcher, so any coroutine
 * may call load.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpiralEffectEditorLoader(
    private val activity: SpiralEffectEditorActivity,
) {
    suspend fun load() {
        withContext(Dispatchers.Main) { SpiralEffectInitializer(activity).run() }
    }
}
