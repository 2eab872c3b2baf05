/*
 * Relays a RewardedAd's full-screen events to a RewardedListener. It clears RewardedManager's
 * rewardedAd once the ad shows or fails to show, so showAds won't pick it again. A dismissal
 * reports rewardGranted, and a failure to show also resets that flag.
 */
package com.syneno.snapcial.snapcialads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedAdShowCallback(
    private val rewardedListener: RewardedListener,
    private val rewardedManager: RewardedManager
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        rewardedListener.onDismissed(rewardedManager.rewardGranted)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        rewardedListener.onFailedToShow()
        rewardedManager.rewardedAd = null
        rewardedManager.rewardGranted = false
    }

    override fun onAdShowedFullScreenContent() {
        rewardedManager.rewardedAd = null
    }

}
