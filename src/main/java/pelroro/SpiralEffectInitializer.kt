/*
 * Suspending step that only calls the activity's static showLoadError for the given activity.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

class SpiralEffectInitializer(private val activity: SpiralEffectEditorActivity) {
    suspend fun run() {
        SpiralEffectEditorActivity.showLoadError(activity)
    }
}
