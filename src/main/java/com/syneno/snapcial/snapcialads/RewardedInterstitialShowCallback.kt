/*
 * Relays a RewardedInterstitialAd's full-screen events to a RewardedListener. It clears
 * RewardedManager's rewardedInterstitialAd once the ad shows or fails to show, so showAds won't
 * reuse it. A dismissal reports rewardGranted, and a failure to show also resets that flag.
 */
package com.syneno.snapcial.snapcialads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedInterstitialShowCallback(
    private val rewardedListener: RewardedListener,
    private val rewardedManager: RewardedManager
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        rewardedListener.onDismissed(rewardedManager.rewardGranted)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        rewardedListener.onFailedToShow()
        rewardedManager.rewardedInterstitialAd = null
        rewardedManager.rewardGranted = false
    }

    override fun onAdShowedFullScreenContent() {
        rewardedManager.rewardedInterstitialAd = null
    }

}
