/*
 * Loads and shows rewarded ads for the "Reward_Premium" placement. loadAd reads a list whose first
 * element names the ad format and whose second holds the ad unit id, and stores a successful load
 * in one of two fields. When a load fails, it fetches a new list for the placement and calls
 * itself again. An empty list switches to offline units, trying a rewarded ad first and then a
 * rewarded interstitial. showAds uses whichever ad is loaded, and the show callbacks clear that
 * field and report the reward flag.
 */
package com.syneno.snapcial.snapcialads

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.syneno.OfflineAds
import com.syneno.getOfflineAdUnitId
import com.syneno.isOfflineAdEnabled
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.snapcial.VApp

class RewardedManager(val app: VApp) {

    /**
     * Set false at the start of each showAds call and true by the reward callback; the show
     * callbacks read it on dismissal and reset it when a show fails.
     */
    var rewardGranted = false
    /**
     * Null until a load succeeds, and cleared again by the show callbacks; showAds uses it only
     * when rewardedAd is null.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
    var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null
    /**
     * Both elements are cast to String, so any other type throws ClassCastException, and a list
     * holding only a recognized format name fails when it reads index 1.
     */
    fun loadAd(offlineAdUnitIdFull: ArrayList<*>, activity: FragmentActivity) {
        val placement = "Reward_Premium"
        if (offlineAdUnitIdFull.size > 0) {
            // A format name that matches neither branch loads nothing, and both ad fields keep
            // their earlier values.
            when (offlineAdUnitIdFull[0] as String) {
                "Google_Reward_Inter" -> {
                    RewardedInterstitialAd.load(
                        app,
                        offlineAdUnitIdFull[1] as String,
                        AdRequest.Builder().build(),
                        object : RewardedInterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                                rewardedInterstitialAd = ad
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                // The retry fetches a fresh list for the same placement; if that
                                // list is empty, the next call takes the offline branch.
                                val adList = loadAdsForPlacement(app, placement)
                                loadAd(adList, activity)
                                loadAdError.toString()
                            }

                        }
                    )
                }

                "Google_Reward_Video" -> {
                    RewardedAd.load(
                        app,
                        offlineAdUnitIdFull[1] as String,
                        AdRequest.Builder().build(),
                        object : RewardedAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                rewardedAd = null
                                val adList = loadAdsForPlacement(app, placement)
                                loadAd(adList, activity)
                                adError.toString()
                            }

                            override fun onAdLoaded(ad: com.google.android.gms.ads.rewarded.RewardedAd) {
                                rewardedAd = ad
                            }
                        }
                    )
                }
            }

        } else {
            // A null DAO also leaves assertFileData null, which permits the offline load.
            val assertFiles = RoomDatabaseGst.getLiveAdsDao()
            val assertFileData=assertFiles?.getById(placement)

            // The offline load runs only when there is no live-ad record for the placement and
            // offline rewarded ads are enabled; otherwise nothing loads.
            if (assertFileData==null && OfflineAds.OFFLINE_REWARDED.isOfflineAdEnabled()){
                RewardedAd.load(
                    app,
                    OfflineAds.OFFLINE_REWARDED.getOfflineAdUnitId(),
                    AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            rewardedAd = null
                            // The offline rewarded interstitial is tried only after the offline
                            // rewarded load fails, and only if it is enabled.
                            if (OfflineAds.OFFLINE_REWARDED_INTERSTITIAL.isOfflineAdEnabled()){
                                RewardedInterstitialAd.load(
                                    app,
                                    OfflineAds.OFFLINE_REWARDED_INTERSTITIAL.getOfflineAdUnitId(),
                                    AdRequest.Builder().build(),
                                    object : RewardedInterstitialAdLoadCallback() {
                                        override fun onAdLoaded(ad: RewardedInterstitialAd) {
                                            rewardedInterstitialAd = ad
                                        }

                                        // If this last fallback fails, no new ad is stored, and
                                        // showAds reports onFailedToShow unless an earlier ad is
                                        // still held.
                                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                        }
                                    }
                                )
                            }
                        }

                        override fun onAdLoaded(ad: com.google.android.gms.ads.rewarded.RewardedAd) {
                            rewardedAd = ad
                        }
                    }
                )
            }
        }

    }

    /**
     * Shows the loaded rewarded ad, else the rewarded interstitial. The show callbacks report
     * rewardGranted to listener on dismissal; with neither ad loaded, listener hears onFailedToShow.
     */
    fun showAds(listener: RewardedListener, activity: FragmentActivity) {
        // The fields are copied into locals so the null checks stay valid, since both are mutable
        // properties that the callbacks change.
        val video = rewardedAd
        val inter = rewardedInterstitialAd
        // Resetting here keeps a reward earned in an earlier show from carrying into this one.
        rewardGranted = false
        if (video != null) {
            video.fullScreenContentCallback = RewardedAdShowCallback(listener, this)
            // If the user earns the reward and then closes the ad, onDismissed(true) is reported;
            // if they close it early, onDismissed(false) is reported.
            video.show(activity) { rewardGranted = true }
        } else if (inter != null) {
            inter.fullScreenContentCallback = RewardedInterstitialShowCallback(listener, this)
            inter.show(activity) { rewardGranted = true }
        } else {
            listener.onFailedToShow()
        }
    }
}
