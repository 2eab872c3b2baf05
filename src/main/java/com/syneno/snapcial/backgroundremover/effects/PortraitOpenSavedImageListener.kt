/*
 * Opens the saved image in the portrait activity's full-screen viewer after an interstitial,
 * whether the ad closed normally or failed to show, using the uri given at construction.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.net.Uri
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class PortraitOpenSavedImageListener(private val activity: PortraitEffectActivity, private val uri: Uri) : ListenerInterstitialAdsManager {
    public override fun onAdClosed() {
        activity.openLargeImage(uri.toString())
    }

    public override fun onAdFailedToShow() {
        activity.openLargeImage(uri.toString())
    }
}
