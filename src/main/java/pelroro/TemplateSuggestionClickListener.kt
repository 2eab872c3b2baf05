package pelroro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.template.TemplateSuggestionActivity
import com.syneno.snapcial.vApp

/**
 * Mode 0 saves after an interstitial ad, mode 1 returns home, and any other mode opens the
 * purchase dialog.
 */
class TemplateSuggestionClickListener(private val activity: TemplateSuggestionActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when(mode) {
            0 -> {
                // When vApp is null, neither the ad nor saveScreenAction runs.
                vApp?.interstitialAdInSubPage(activity, "Inter_Back", false) {
                    activity.saveScreenAction()
                }
            }
            1 -> {

                val intent = activity.intent
                // Only the first matching open_* extra is tracked, in this order; with no intent
                // or no match, no home-click event is sent.
                when  {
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
                // SAVE_IMAGE is logged on every home click, whether or not a home-click event was
                // tracked.
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)

                // The result is set before finish so the caller receives RESULT_OK with back set
                // to true.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("back", true)
                )
                activity.finish()
            }
            else -> {

                // purchaseAction runs only from the dialog callback.
                activity.showBigPurchaseDialog(
                    TemplateSuggestionActivity::class.java.name,
                    callBack = {

                        activity.purchaseAction()
                    }
                )
            }
        }
    }
}
