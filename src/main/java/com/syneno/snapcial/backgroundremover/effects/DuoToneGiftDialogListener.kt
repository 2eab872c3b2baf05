/*
 * Interstitial-ad listener that finishes the duotone editor whether the ad is dismissed or fails,
 * so leaving never depends on the ad.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class DuoToneGiftDialogListener(
    val activity: DuoToneEffectEditorActivity
) : ListenerInterstitialAdsManager {

    override fun onAdClosed() {
        activity.finish()
    }

    override fun onAdFailed() {
        activity.finish()
    }
}
