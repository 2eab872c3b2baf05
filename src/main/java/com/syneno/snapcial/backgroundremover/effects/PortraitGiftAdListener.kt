/*
 * Finishes the portrait activity once its interstitial closes or fails to show, so the user leaves
 * the screen in both cases.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class PortraitGiftAdListener(private val activity: PortraitEffectActivity) : ListenerInterstitialAdsManager {
    override fun onAdClosed() {
        activity.finish()
    }

    override fun onAdFailedToShow() {
        activity.finish()
    }
}
