/*
 * Handles a save result for the spiral effect editor. On success it logs the
 * "spiral_save_photo_purchase_success" event, refreshes the editor's doodle state and shows the
 * pro upgrade through the binding.
 */
package pelroro

import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.databinding.ActivitySpiralEffectsBinding

class SpiralSaveListener(
    private val activity: SpiralEffectEditorActivity,
    private val binding: ActivitySpiralEffectsBinding,
    private val mode: Int
) : (Boolean, String) -> Unit {

    override fun invoke(success: Boolean, resultPath: String) {
        // Mode 0 and every other mode run the same steps, and a failed save does nothing.
        when (mode) {
            0 -> {
                if (success) {
                    // The event is logged before the UI calls, so it is recorded even if a later
                    // call throws.
                    trackHomeMenuClick(activity, "spiral_save_photo_purchase_success")
                    activity.refreshDoodleState()
                    activity.showProUpgrade(binding)
                }
            }
            else -> {
                if (success) {
                    trackHomeMenuClick(activity, "spiral_save_photo_purchase_success")
                    activity.refreshDoodleState()
                    activity.showProUpgrade(binding)
                }
            }
        }
    }
}
