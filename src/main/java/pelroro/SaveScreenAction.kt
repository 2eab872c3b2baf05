/*
 * Handles the close action on the save screen. Screen 0 requests the "Native_Save" native ad when
 * instance is set, then finishes. Any other screen reads the flags of the intent that opened the
 * activity, in the order open_collage, open_background, open_spiral, open_template, open_filter.
 * The first true flag logs a tracking click and a SAVE_IMAGE analytics event and returns RESULT_OK
 * with the same flag, and the activity then finishes in every case.
 */
package pelroro

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle

import com.syneno.event.trackHomeMenuClick
import com.syneno.loadNativeAd
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.TemplateSuggestionActivity

class SaveScreenAction(
    val activity: TemplateSuggestionActivity,
    val currentScreen: Int
) : () -> Unit {
    override fun invoke() {
        when(currentScreen) {
            // Screen 0 sets no result before finishing.
            0 -> {
                // When instance is null no ad is requested, but the activity still finishes.
                instance?.let {
                    it.loadNativeAd(
                        "Native_Save",
                        false
                    )
                }
                activity.finish()
            }
            else -> {
                val intent = activity.intent
                if (intent != null) {
                    // Only the first true flag counts: an intent with both open_spiral and
                    // open_filter set returns only open_spiral.
                    if (intent.getBooleanExtra(
                            "open_collage",
                            false
                        )
                    ) {
                        trackHomeMenuClick(activity, "save_screen_collage_make_another_click")
                        val bundle = Bundle()
                        // The bundle is stored on the activity before it is filled, and both refer
                        // to the same object, so the click value set next is visible through
                        // analyticsBundle.
                        activity.analyticsBundle = bundle
                        bundle.putString("click", "Collage")
                        activity.logAnalyticsEvent("SAVE_IMAGE", activity, bundle)
                        // The result intent carries only the matching flag, set to true.
                        activity.setResult(RESULT_OK, Intent().putExtra("open_collage", true))
                    } else if (intent.getBooleanExtra(
                            "open_background",
                            false
                        )
                    ) {
                        trackHomeMenuClick(activity, "save_screen_bg_remove_make_another_click")
                        val bundle = Bundle()
                        activity.analyticsBundle = bundle
                        bundle.putString("click", "background")
                        activity.logAnalyticsEvent("SAVE_IMAGE", activity, bundle)
                        activity.setResult(RESULT_OK, Intent().putExtra("open_background", true))
                    } else if (intent.getBooleanExtra(
                            "open_spiral",
                            false
                        )
                    ) {
                        trackHomeMenuClick(activity, "save_screen_spiral_make_another_click")
                        val bundle = Bundle()
                        activity.analyticsBundle = bundle
                        bundle.putString("click", "SPIRAL")
                        activity.logAnalyticsEvent("SAVE_IMAGE", activity, bundle)
                        activity.setResult(RESULT_OK, Intent().putExtra("open_spiral", true))
                    } else if (intent.getBooleanExtra(
                            "open_template",
                            false
                        )
                    ) {
                        trackHomeMenuClick(activity, "save_screen_creative_collage_make_another_click")
                        val bundle = Bundle()
                        activity.analyticsBundle = bundle
                        bundle.putString("click", "template")
                        activity.logAnalyticsEvent("SAVE_IMAGE", activity, bundle)
                        activity.setResult(RESULT_OK, Intent().putExtra("open_template", true))
                    } else if (intent.getBooleanExtra(
                            "open_filter",
                            false
                        )
                    ) {
                        trackHomeMenuClick(activity, "save_screen_filter_make_another_click")
                        val bundle = Bundle()
                        activity.analyticsBundle = bundle
                        bundle.putString("click", "filter")
                        activity.logAnalyticsEvent("SAVE_IMAGE", activity, bundle)
                        activity.setResult(RESULT_OK, Intent().putExtra("open_filter", true))
                    }
                }
                // With a null intent or no flag set, setResult is never called, so the caller gets
                // the default RESULT_CANCELED.
                activity.finish()
            }
        }
    }
}
