/*
 * Ad listener for the duotone editor's native back-dialog ad that logs clicks to analytics and
 * asks for a new ad on failure.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.syneno.resolveAdsList


class DuoToneGoogleNativeGiftListener(val activity: DuoToneEffectEditorActivity):
    AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        val b = android.os.Bundle().apply { putString("ads", "google_native_back_dialog") }
        // This throws if the activity's firebaseAnalytics is still null when a click arrives.
        activity.firebaseAnalytics!!.logEvent("SpiralActivity", b)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // The editor loads again, using the ad list resolved for the Native_Back key.
        activity.loadNativeBackAd(resolveAdsList(activity,"Native_Back"));
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
