/*
 * Closes the editor activity once the interstitial ad finishes, and also when it fails to show.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class GiftDialogListener(private val activity: DripEffectEditorActivity) : ListenerInterstitialAdsManager {

    override fun onAdsFinished() {
        activity.finish()
    }

    override fun onAdsFailed() {
        activity.finish()
    }
}
