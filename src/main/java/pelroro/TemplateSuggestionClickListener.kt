/*
 * Handles clicks on the template suggestion screen according to mode. Mode 0 shows an interstitial
 * ad and then runs SaveScreenAction. Mode 1 tracks which home flow opened the screen, logs a
 * SAVE_IMAGE event, and finishes with RESULT_OK and a back extra. Any other mode opens the
 * purchase dialog.
 */
package pelroro

import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.template.TemplateSuggestionActivity

class TemplateSuggestionClickListener(private val activity: TemplateSuggestionActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when(mode) {
            0 -> {
                // When instance is null, neither the ad nor SaveScreenAction runs.
                instance?.runWithInterstitialAds(activity, "Inter_Back", false, SaveScreenAction(activity, 0))
            }
            1 -> {

                val intent = activity.intent
                when  {
                    // The first true extra wins, in the order collage, background, spiral,
                    // template, filter. If none is set or the intent is null, no home-menu event
                    // is tracked, but the analytics, result and finish below still run.
                    intent != null -> if (intent.getBooleanExtra("open_collage", false)) {

                        activity.trackHomeMenuClick("save_screen_collage_home_click")
                    } else {
                        if (intent.getBooleanExtra("open_background", false)) {

                            activity.trackHomeMenuClick("save_screen_bg_remove_home_click")
                        } else {
                            when {
                                intent.getBooleanExtra("open_spiral", false) -> {

                                    activity.trackHomeMenuClick("save_screen_spiral_home_click")

                                }
                                intent.getBooleanExtra("open_template", false) -> {

                                    activity.trackHomeMenuClick("save_screen_creative_collage_home_click")
                                }
                                intent.getBooleanExtra("open_filter", false) -> {

                                    activity.trackHomeMenuClick("save_screen_filter_home_click")
                                }
                            }
                        }
                    }
                }

                /** Event  */
                activity.analyticsBundle = Bundle().apply {
                    putString("click", "home")
                }
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)

                // setResult has to come before finish, because the result is delivered when the
                // activity finishes.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("back", true)
                )
                activity.finish()
            }
            else -> {

                // The screen's class name is passed as the dialog's source. Only the first
                // callback argument is used, and a false value leaves the views unchanged.
                activity.showBigPurchaseDialog(
                    TemplateSuggestionActivity::class.java.name
                ) { purchased, _ ->
                    // A pro user sees the picture without the offer and the ad, as when the screen
                    // opens for a subscriber.
                    if (purchased) {
                        // Both lookups are null-safe, so a layout without these views is simply
                        // skipped.
                        activity.findViewById<View>(R.id.actionPremium)?.visibility = View.GONE
                        activity.findViewById<View>(R.id.nativeAdContainer)?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
