/*
 * Decides at splash time whether to load ads or go straight on. A stored setting under key 133
 * that reads as true, or no live splash ad slot, opens the next screen. Otherwise the launch is
 * scheduled and interstitial, backup, native and banner ads start loading.
 */
package pelroro

import com.google.android.gms.ads.AdSize
import com.syneno.isLiveAdsEnabled
import com.syneno.loadAdaptiveBanner
import com.syneno.loadBackupAd
import com.syneno.loadNativeAd
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.SplashActivity
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adscommon.getSdpDimensionInDp

fun splashAdsCoroutine(d: SplashActivity) {
    d.analyticsBundle.putString("name", "normal")
    d.analyticsBundle.putString("name", "normal")
    // A missing DAO or value falls back to "false", and toBoolean is true only for "true" in any
    // letter case, so a missing setting never suppresses ads.
    val adsPlay = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
    val showAds = !adsPlay.toBoolean() && (isLiveAdsEnabled("Appopen_Splash") ||
            isLiveAdsEnabled("Inter_Splash") ||
            isLiveAdsEnabled("Inter_Second_Splash"))
    if (showAds) {
        d.scheduleLaunch()
        d.loadInterstitialAd(false)
        instance?.loadBackupAd("inter_backup", false)
        instance?.loadNativeAd("Native_Home", false)
        instance?.loadAdaptiveBanner(AdSize.getInlineAdaptiveBannerAdSize(AdSize.FULL_WIDTH, d.getSdpDimensionInDp().toInt()), "Home_Banner")
    } else {
        d.openNextScreen()
    }
}
