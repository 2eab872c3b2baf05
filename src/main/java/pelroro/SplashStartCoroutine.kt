/*
 * Starts splash-time ad loading and picks the next step from a stored setting. When the setting is
 * off, offline ads are preloaded, the language runnable is scheduled and first-session splash ads
 * begin loading. When it is on, openMain either loads splash ads and schedules launch at once, or
 * shows half progress and runs splashAdsCoroutine on the main dispatcher.
 */
package pelroro

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syneno.CollapsibleBannerListener
import com.syneno.OfflineAds.OFFLINE_BANNER_LANGUAGE
import com.syneno.OfflineAds.OFFLINE_NATIVE_LANGUAGE
import com.syneno.OfflineAds.OFFLINE_NATIVE_ONBOARDING_1
import com.syneno.getBannerWidthInDp
import com.syneno.getOfflineAdUnitId
import com.syneno.isOfflineAdEnabled
import com.syneno.loadFirstSessionSplashAds
import com.syneno.loadNativeOnboardingAd
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.instance
import com.syneno.snapcial.activity.SplashActivity
import com.syneno.snapcial.snapcialads.adscommon.getSdpDimensionInDp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Picks which ads to preload from a stored setting, then either polls for ads, schedules the
 * launch, or hands off to splashAdsCoroutine.
 */
class SplashStartCoroutine(
    private val activity: SplashActivity,
    private val openMain: Boolean,
) {
    fun run() {
        // Setting 130 is read as text; a missing DAO, a missing value or any text other than
        // "true" in any letter case gives false.
        val remoteEnabled =
            RoomDatabaseGst.getAppSettingsDao()?.getValue(130)
                ?.toBoolean() ?: false
        if (!remoteEnabled) {
            when {
                // With the offline language banner on, both a banner and the first onboarding
                // native ad are requested; otherwise only a native ad is.
                OFFLINE_BANNER_LANGUAGE.isOfflineAdEnabled() -> {
                    // Each instance block is skipped when instance is null, so no ad loads there
                    // and nothing else fails.
                    instance?.run {
                        val bannerSize = AdSize.getInlineAdaptiveBannerAdSize(
                            -1,
                            activity.getSdpDimensionInDp()
                        )
                        // The view is built on instance rather than the activity, with its ad size
                        // and unit id set before loadAd as the ads SDK requires.
                        AdView(this).apply {
                            adSize = bannerSize
                            adUnitId = OFFLINE_BANNER_LANGUAGE.getOfflineAdUnitId()
                            loadAd(AdRequest.Builder().build())
                            adListener = CollapsibleBannerListener(this)
                        }
                    }
                    instance?.run {
                        val nativeSize = AdSize.getInlineAdaptiveBannerAdSize(
                            -1,
                            activity.getBannerWidthInDp()
                        )
                        loadNativeOnboardingAd(OFFLINE_NATIVE_ONBOARDING_1, nativeSize)
                    }
                }

                else -> {
                    val nativeAd = when {
                        OFFLINE_BANNER_LANGUAGE.isOfflineAdEnabled() -> OFFLINE_NATIVE_LANGUAGE
                        else -> OFFLINE_NATIVE_ONBOARDING_1
                    }
                    instance?.run {
                        val nativeSize = AdSize.getInlineAdaptiveBannerAdSize(
                            -1,
                            activity.getBannerWidthInDp()
                        )
                        loadNativeOnboardingAd(nativeAd, nativeSize)
                    }
                }
            }
            // The waiting runnable first runs 250 ms from now, while the first-session splash ads
            // start loading.
            activity.delayHandler.postDelayed(activity.runnableLanguage, 250)
            instance?.let {
                it.loadFirstSessionSplashAds()
            }
        } else {
            // openMain only matters when the setting is on; the off branch ignores it.
            if (openMain) {
                instance?.let {
                    it.loadFirstSessionSplashAds()
                }
                activity.scheduleLaunch()
            } else {
                activity.updateProgress(50)
                // This scope belongs to the activity and is cancelled along with it.
                activity.lifecycleScope.launch(Dispatchers.Main) { splashAdsCoroutine(activity) }
            }
        }
    }
}
