/*
 * When the interstitial ad finishes or fails, the editor opens the large image view, so either
 * outcome continues the flow.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class FinalBackgroundsAdListener(private val activity: DripEffectEditorActivity) : ListenerInterstitialAdsManager  {
    override fun onAdsFinished() {
        activity.openLargeImage()
    }

    override fun onAdsFailed() {
        activity.openLargeImage()
    }
}
