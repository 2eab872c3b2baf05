/*
 * Handles ad events for the gift native ad on MainActivity. A click stores a bundle with ads set
 * to Native_Banner in the activity's params and logs it as a LargeImageScreen analytics event. A
 * load failure asks the activity to load again with the Native_Home ad setting.
 */
package com.syneno.snapcial

import android.os.Bundle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.syneno.jobs.adsFor

class GiftNativeAdListener(private val activity: MainActivity) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        activity.params = Bundle().apply {
            putString("ads", "Native_Banner")
        }
        activity.firebaseAnalytics!!.logEvent("LargeImageScreen", activity.params)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        activity.loadGiftNativeAds(activity.adsFor("Native_Home"))
    }
}
