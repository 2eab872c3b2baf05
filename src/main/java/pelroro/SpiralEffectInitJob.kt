/*
 * When run is called, it calls SpiralEffectEditorActivity.showLoadError for the given activity.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

internal class SpiralEffectInitJob(private val activity: SpiralEffectEditorActivity) {
    fun run() {
        SpiralEffectEditorActivity.showLoadError(activity)
    }
}
