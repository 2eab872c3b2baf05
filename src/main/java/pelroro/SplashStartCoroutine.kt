package pelroro

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syneno.BannerAdListener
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Picks which ads to preload from a stored setting, then either polls for ads, schedules the
 * launch, or hands off to SplashAdsCoroutine.
 */
class SplashStartCoroutine(
    private val activity: SplashActivity,
    private val openMain: Boolean,
) {
    fun run() {
        // A missing DAO, a missing value or any text other than "true" gives false, which takes
        // the preload path below.
        val remoteEnabled =
            RoomDatabaseGst.getAppSettingsDao()?.getValue(130)
                ?.toBoolean() ?: false
        if (!remoteEnabled) {
            when {
                isOfflineAdEnabled(OFFLINE_BANNER_LANGUAGE) -> {
                    // With no instance, nothing is loaded here and no error is raised.
                    instance?.run {
                        // The first argument is the width in dp and the second is the maximum
                        // height in dp.
                        val bannerSize = AdSize.getInlineAdaptiveBannerAdSize(
                            -1,
                            getSdpDimensionInDp(activity)
                        )
                        AdView(this).apply {
                            adSize = bannerSize
                            adUnitId = getOfflineAdUnitId(OFFLINE_BANNER_LANGUAGE)
                            loadAd(AdRequest.Builder().build())
                            adListener = BannerAdListener(this)
                        }
                    }
                    instance?.run {
                        val nativeSize = AdSize.getInlineAdaptiveBannerAdSize(
                            -1,
                            getBannerWidthInDp(activity)
                        )
                        loadNativeOnboardingAd(
                            context = this,
                            offlineAd = OFFLINE_NATIVE_ONBOARDING_1,
                            adSize = nativeSize
                        )
                    }
                }

                else -> {
                    // This branch runs only after the same check returned false, so this picks
                    // OFFLINE_NATIVE_ONBOARDING_1 unless the second call answers differently.
                    val nativeAd = when {
                        isOfflineAdEnabled(OFFLINE_BANNER_LANGUAGE) -> OFFLINE_NATIVE_LANGUAGE
                        else -> OFFLINE_NATIVE_ONBOARDING_1
                    }
                    instance?.run {
                        val nativeSize = AdSize.getInlineAdaptiveBannerAdSize(
                            -1,
                            getBannerWidthInDp(activity)
                        )
                        loadNativeOnboardingAd(
                            context = this,
                            offlineAd = nativeAd,
                            adSize = nativeSize
                        )
                    }
                }
            }
            // The waiting runnable first runs 250 ms from now, while the first-session splash ads
            // start loading with canLoadAnyHour = false.
            activity.delayHandler.postDelayed(activity.waitForAdsRunnable, 250)
            instance?.let {
                it.loadFirstSessionSplashAds(canLoadAnyHour = false)
            }
        } else {
            // The launch is scheduled without waiting for the ads started on the line above.
            if (openMain) {
                instance?.let {
                    it.loadFirstSessionSplashAds(canLoadAnyHour = false)
                }
                activity.scheduleLaunch()
            } else {
                activity.updateProgress(50)
                // This scope is created here and is not cancelled along with the activity.
                CoroutineScope(Dispatchers.Main).launch { SplashAdsCoroutine(activity).run() }
            }
        }
    }
}
