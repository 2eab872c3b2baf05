/*
 * Passes load failures on to the given AdsLoad callback. A successful load reaches only the base
 * AdListener, and nothing is passed on.
 */
package com.syneno.snapcial

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad

class LoadNativeAdListener(private val adsLoad: AdsLoad) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        loadAdError.toString()
        adsLoad.onAdFailed()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

}
