package pelroro

import com.syneno.OfflineAds
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.getOfflineAdUnitId
import com.syneno.isLiveAdsEnabled
import com.syneno.isOfflineAdEnabled
import com.syneno.loadBackupAd
import com.syneno.resolveAdsList
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.InterstitialAdsManager
import kotlinx.coroutines.delay

/**
 * Picks between the live placement, the timer placement and the offline full-screen ad, based on
 * the "Inter_Timer" row and the live-ads table.
 */
class InterstitialAdTimer(
    private val manager: InterstitialAdsManager,
    private val adKey: String
) {
    suspend fun run() {
        val liveAds = RoomDatabaseGst.getLiveAdsDao()?.getById("Inter_Timer")
        if (liveAds != null) {
            if (isLiveAdsEnabled("Inter_Select") || isLiveAdsEnabled("Inter_Save") || isLiveAdsEnabled("Inter_Back")) {
                // Continues only when adKey is not "Inter_Timer" and no Google interstitial is
                // held; otherwise nothing is loaded.
                if (!("Inter_Timer" != adKey && manager.googleInterstitial == null)) {
                    return
                }
                manager.showing = true
                manager.loadAdsFromConfig(adKey, resolveAdsList(manager.context, adKey))
                backup()
                // Live placements are paced by their own count (resolveAdsList) and VApp's
                // "_is_active" flags, not by the timer: the loaded ad may show at the next request.
                manager.timerExpired = true
                return
            }
            // No live placement is enabled: the timer placement only runs while its own count (getCount reads the Inter_Timer row) is 0
            val liveAdsDao = RoomDatabaseGst.getLiveAdsDao()
            if (liveAdsDao != null) {
                val count = liveAdsDao.getCount()
                if (count != null && count.toInt() == 0) {
                    manager.showing = true
                    syncPlacement("Inter_Timer")
                    delay(appSettingDelay())
                    finish {
                        manager.loadAdsFromConfig(
                            "Inter_Timer",
                            resolveAdsList(manager.context, "Inter_Timer"))
                    }
                    return
                }
            }
            // Reached when the DAO is null or the Inter_Timer count is not 0.
            manager.adDismissed = true
            return
        }
        if (!OfflineAds.OFFLINE_FULL_SCREEN.isOfflineAdEnabled()) {
            manager.adDismissed = false
            return
        }
        manager.showing = true
        delay(appSettingDelay())
        finish { manager.googleLoading(OfflineAds.OFFLINE_FULL_SCREEN.getOfflineAdUnitId(), AdCallback(5)) }
    }

    /**
     * Load first, then the backup, then wait 10 s before marking the timer expired.
     */
    private suspend fun finish(load: () -> Unit) {
        load()
        backup()
        delay(10000L)
        manager.timerExpired = true
    }

    private fun backup() {
        instance?.loadBackupAd("inter_backup", false)
    }

    /**
     * Delay in milliseconds from setting 3, defaulting to 60000 (one minute); a non-numeric value
     * makes toLong() throw.
     */
    private fun appSettingDelay(): Long =
        RoomDatabaseGst.getAppSettingsDao()?.getValue(3)?.toLong() ?: 60000L
}
