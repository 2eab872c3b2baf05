/*
 * A no-argument function object that runs one SplashActivity step chosen by kind. Codes 0 and 1
 * open the next screen or start the startup coroutine, 2 and 3 load an interstitial, and 4 loads
 * an offline app-open ad. Any other code finishes the activity.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.OfflineAds
import com.syneno.getOfflineAdUnitId
import com.syneno.isOfflineAdEnabled
import com.syneno.snapcial.activity.SplashActivity
import kotlinx.coroutines.launch

class SplashActions(
    private val activity: SplashActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.openNextScreen()
            1 -> activity.launchStartupCoroutine()
            2 -> activity.loadInterstitialAd(true)
            3 -> activity.loadInterstitialAd(true)
            4 -> {
                val type = OfflineAds.OFFLINE_SPLASH_APP_OPEN
                // When this ad type is disabled, kind 4 does nothing.
                if (type.isOfflineAdEnabled()) {
                    val id = type.getOfflineAdUnitId()
                    val callback = AdCallback(13)
                    // The coroutine is bound to the activity's lifecycleScope, so it is cancelled
                    // when the activity is destroyed.
                    activity.lifecycleScope.launch { GoogleAdCoroutine(activity, id, callback).invoke() }
                }
            }
            else -> activity.finish()
        }
    }
}
