/*
 * Moves the user on from the onboarding screen. Mode 0 shows at most one full-screen ad, taken
 * from shared top-level variables, and hands the DescriptorBuilder to that ad's callback. If no ad
 * is available, the same action is invoked at once with true.
 */
package pelroro

import android.content.Intent
import com.syneno.SplashAppOpenCallback
import com.syneno.SplashInterstitialCallback
import com.syneno.levelPlayInterstitial
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.VApp
import com.syneno.snapcial.activity.OnBoardingActivity
import com.syneno.snapcial.instance
import com.syneno.snapcial.startUrlCheck
import com.syneno.splashAppOpenAd
import com.syneno.splashInterstitialAd

// Mode 0 shows the first-session splash ad (interstitial, app-open or LevelPlay);
// any other mode opens HomeActivity directly.
class OnBoardingRunnable(
    private val activity: OnBoardingActivity,
    private val mode: Int,
) : Runnable {

    override fun run() {
        if (mode == 0) {
            val navigateAction = DescriptorBuilder(activity, 15)

            // The checks run in order, so an interstitial wins over an app-open ad, and an
            // app-open ad wins over LevelPlay.
            when {
                splashInterstitialAd != null -> {
                    splashInterstitialAd?.show(activity)
                    splashInterstitialAd?.fullScreenContentCallback = SplashInterstitialCallback(navigateAction)
                }
                splashAppOpenAd != null -> {
                    splashAppOpenAd?.show(activity)
                    splashAppOpenAd?.fullScreenContentCallback = SplashAppOpenCallback(navigateAction)
                }
                // LevelPlay is used only when it reports an ad ready, and it registers the
                // activity itself as listener instead of navigateAction.
                levelPlayInterstitial != null && levelPlayInterstitial?.isAdReady() == true -> {
                    levelPlayInterstitial?.showAd(activity)
                    levelPlayInterstitial?.setListener(activity)
                }
                else -> navigateAction.invoke(true)
            }
        } else {
            if (instance != null) {
                VApp.startUrlCheck()
            }
            val intent = Intent(activity, HomeActivity::class.java)
            activity.startActivity(intent)
            // Finishing drops the onboarding screen from the back stack, so pressing Back on home
            // does not return to it.
            activity.finish()
        }
    }
}
