/*
 * Logs purchase-success events for each collage panel that is visible, then tells the activity
 * that the purchase completed. It is invoked as a (Boolean, String) callback, and only the Boolean
 * is read.
 */
package pelroro

import android.view.View

import com.syneno.collagelib.CollageActivity
import com.syneno.event.logEvent
import com.syneno.snapcial.databinding.ActivityCollageBinding

/**
 * binding supplies the panels whose visibility decides which events fire; activity receives the
 * events and the completion call.
 */
class BindingActionCallback(
    val binding: ActivityCollageBinding,
    val activity: CollageActivity,
    val mode: Int
) : (Boolean, String) -> Unit {

    override fun invoke(boolean: Boolean, string: String) {
        // Mode 0 and every other mode run the same steps, so mode never changes the outcome.
        when (mode) {
            0 -> {
                val binding = this.binding
                val activity = this.activity
                // When the flag is false, nothing is logged and onPurchaseCompleted is not called.
                if (boolean) {
                    if (binding.viewPager.visibility == View.VISIBLE) {
                        logEvent(activity, "collage_frame_purchase_success")
                    }
                    if (binding.vpSticker.visibility == View.VISIBLE) {
                        logEvent(activity, "collage_sticker_purchase_success")
                    }
                    if (binding.listNewCollage.visibility == View.VISIBLE) {
                        logEvent(activity, "collage_layout_purchase_success")
                    }
                    // This check and the next both test listBackgrounds, so when it is visible the
                    // bg and filter events are both logged.
                    if (binding.listBackgrounds.visibility == View.VISIBLE) {
                        logEvent(activity, "collage_bg_purchase_success")
                    }
                    if (binding.listBackgrounds.visibility == View.VISIBLE) {
                        logEvent(activity, "collage_filter_purchase_success")
                    }
                    // Runs once after the checks even if no panel was visible, so completion does
                    // not depend on any event being logged.
                    activity.onPurchaseCompleted()
                }
            }

            else -> {
                val binding2 = this.binding
                val activity2 = this.activity
                if (boolean) {
                    if (binding2.viewPager.visibility == View.VISIBLE) {
                        logEvent(activity2, "collage_frame_purchase_success")
                    }
                    if (binding2.vpSticker.visibility == View.VISIBLE) {
                        logEvent(activity2, "collage_sticker_purchase_success")
                    }
                    if (binding2.listNewCollage.visibility == View.VISIBLE) {
                        logEvent(activity2, "collage_layout_purchase_success")
                    }
                    if (binding2.listBackgrounds.visibility == View.VISIBLE) {
                        logEvent(activity2, "collage_bg_purchase_success")
                    }
                    if (binding2.listBackgrounds.visibility == View.VISIBLE) {
                        logEvent(activity2, "collage_filter_purchase_success")
                    }
                    activity2.onPurchaseCompleted()
                }
            }
        }
    }
}
