/*
 * Handles a purchase result in the background editor, with type choosing the flow. Type 0 tracks
 * the doodle purchase and unlocks content. Type 1 also logs a back-press "save" event and then
 * resumes the save. Any other type only tracks the event.
 */
package pelroro

import android.os.Bundle
import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

class BackgroundPurchaseCallback(val activity: BackgroundEffectEditorActivity, val type: Int) : (Boolean?, String?) -> Unit {
    override fun invoke(isPurchased: Boolean?, tag: String?) {
        when (type) {
            0 -> {
                if (isPurchased == true) {
                    activity.trackHomeMenuClick("bg_remove_doodle_purchase_success")
                    activity.onPurchaseCompleted()
                }
            }
            1 -> {
                if (isPurchased!!) {
                    activity.trackHomeMenuClick("bg_remove_back_save_photo_purchase_success")
                    activity.onPurchaseCompleted()
                    val bundle = Bundle()
                    bundle.putString("on_back_pressed", "save")
                    activity.logEvent("BACKGROUNDS_MENU", activity, bundle)
                    // Clicking save again after onPurchaseCompleted lets the save that the
                    // purchase interrupted run now that it is unlocked.
                    activity.binding.btnSave.performClick()
                }
            }
            else -> {
                if (isPurchased == true) {
                    activity.trackHomeMenuClick("bg_remove_back_save_photo_purchase_success")
                }
            }
        }
    }
}
