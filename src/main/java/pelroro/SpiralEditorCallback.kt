/*
 * Routes results back into a SpiralEffectEditorActivity, choosing the action by the kind fixed at
 * construction, and reads only the first argument. Kind 0 and any unlisted kind rebuild the font
 * path and press apply. Kind 1 logs a doodle success when the argument is true. Kinds 2 and 5 log
 * a pro purchase, refresh the doodle state and show the upgrade view. Kind 3 logs, refreshes,
 * sends an analytics bundle and presses save, while kind 4 only logs. InterstitialCallback ignores
 * its kind and finishes the activity.
 */
package pelroro

import android.os.Bundle
import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import java.io.File

class SpiralEditorCallback(
    val activity: SpiralEffectEditorActivity,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            0 -> {
                // The base is filesDir plus the separator plus fontFileKey. If that path exists,
                // fontFilePath comes from CommonUtils2.concatThree with the separator and
                // fontName; otherwise it becomes an empty string.
                activity.fontFilePath =
                    (activity.filesDir.toString() + File.separator + activity.fontFileKey)
                        .let { basePath ->
                            if (FileExistenceChecker.exists(basePath)) {
                                CommonUtils2.concatThree(basePath, File.separator, activity.fontName)
                            } else {
                                ""
                            }
                        }
                // The flag is set before the click, so any code the click runs already sees
                // openedFromCache as true.
                activity.openedFromCache = true
                activity.binding.applyButton.performClick()
            }

            1 -> {
                // Only a Boolean true matches here; any other value, including null, logs nothing.
                val value = p0 == true
                if (value) {
                    trackHomeMenuClick(activity, "spiral_doodle_success")
                }
            }

            2 -> {
                // A null or non-Boolean argument counts as false, so nothing happens.
                val isProPurchased = p0 as? Boolean ?: false
                if (isProPurchased) {
                    trackHomeMenuClick(activity, "spiral_pro_purchase_success")
                    activity.refreshDoodleState()
                    activity.showProUpgrade(activity.binding)
                }
            }

            3 -> {
                val isProPurchased = p0 as? Boolean ?: false
                if (isProPurchased) {
                    trackHomeMenuClick(activity, "spiral_back_save_photo_purchase_success")
                    activity.refreshDoodleState()
                    val b = Bundle()
                    // The bundle records the back-press choice as save before the save button is
                    // clicked.
                    b.putString("on_back_pressed", "save")
                    activity.logAnalyticsEvent("SPIRAL", activity, b)
                    activity.binding.saveButton.performClick()
                }
            }

            4 -> {
                val b = p0 as? Boolean ?: false
                if (b) {
                    trackHomeMenuClick(activity, "spiral_back_save_photo_purchase_success")
                }
            }

            5 -> {
                val isProPurchased = p0 as? Boolean ?: false

                if (isProPurchased) {
                    trackHomeMenuClick(activity, "spiral_pro_purchase_success")
                    activity.refreshDoodleState()
                    activity.showProUpgrade(activity.binding)
                }
            }

            else ->
                run {
                    activity.fontFilePath =
                        (activity.filesDir.toString() + File.separator + activity.fontFileKey)
                            .let { basePath ->
                                if (FileExistenceChecker.exists(basePath)) {
                                    CommonUtils2.concatThree(
                                        basePath,
                                        File.separator,
                                        activity.fontName,
                                    )
                                } else {
                                    ""
                                }
                            }
                }.also {
                    activity.openedFromCache = true
                    activity.binding.applyButton.performClick()
                }
        }
    }
}

/**
 * Runs after the interstitial shown on leaving the spiral editor (kinds 0, 3 and 4: the back
 * choices): the editor closes.
 */
class InterstitialCallback(private val activity: SpiralEffectEditorActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
