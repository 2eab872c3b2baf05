/*
 * Handles the native ad shown in the back dialog. Clicks are logged to Firebase Analytics under
 * SpiralActivity. A load failure triggers another load with the id resolved for Native_Slide_All.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.os.Bundle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.syneno.resolveAdsList

class GoogleNativeGiftAdListener(private val activity: DripEffectEditorActivity) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        val firebaseAnalytics = activity.firebaseAnalytics
        val bundle = Bundle()
        bundle.putString("ads", "google_native_back_dialog")
        // The !! throws if the activity has no firebaseAnalytics instance.
        firebaseAnalytics!!.logEvent("SpiralActivity", bundle)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)

        val splashAdId = resolveAdsList(activity, "Native_Slide_All")

        activity.loadNativeGiftAd(splashAdId)
    }
}
