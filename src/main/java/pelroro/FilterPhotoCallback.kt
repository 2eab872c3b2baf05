/*
 * Reacts to a purchase result for FilterPhotoActivity, with type choosing the follow-up. A false
 * isSuccess does nothing, and str is never read.
 */
package pelroro

import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.activity.FilterPhotoActivity

class FilterPhotoCallback(
    private val activity: FilterPhotoActivity,
    private val type: Int
) : (String, Boolean) -> Unit {
    override fun invoke(str: String, isSuccess: Boolean) {
        when (type) {
            0 -> {
                if (isSuccess == true) {
                    trackHomeMenuClick(
                        activity, "filter_back_save_photo_purchase_success"
                    )
                }
            }
            // On success, type 1 logs the event, reloads the filter list and then runs the save
            // button's click handler.
            1 -> {
                if (isSuccess == true) {
                    trackHomeMenuClick(activity, "filter_back_save_photo_purchase_success")
                    activity.refreshFilterList()
                    activity.binding.actionSave.performClick()
                }
            }
            else -> {
                // Any type other than 0 or 1 logs a different event name and reloads the list, but
                // does not click save.
                if (isSuccess == true) {
                    trackHomeMenuClick(activity, "filter_save_photo_purchase_success")
                    activity.refreshFilterList()
                }
            }
        }
    }
}
