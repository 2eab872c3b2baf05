/*
 * Ends the activity once an interstitial ad is closed or reports failure, so either outcome leaves
 * the screen.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class FinishActivityAdListener(private val activity: BackgroundMoreOptionsActivity) :
    ListenerInterstitialAdsManager {
    override fun onAdClosed() {
        activity.finish()
    }

    override fun onAdFailed() {
        activity.finish()
    }
}
