/*
 * Handles a purchase result for the background effect editor: on success it records a tracking
 * event, refreshes the activity's purchase state, then saves the image; a failed result and the
 * string argument are ignored.
 */
package pelroro

import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

class PurchaseSuccessHandler(
    val activity: BackgroundEffectEditorActivity,
    val binding: ActivityBackgroundEffectsBinding
) : Function2<Boolean, String, Unit> {
    override fun invoke(success: Boolean, tag: String) {
        if (success) {
            trackHomeMenuClick(activity, "bg_remove_save_photo_purchase_success")
            activity.refreshPurchaseState()
            activity.saveImage(binding)
        }
    }
}
