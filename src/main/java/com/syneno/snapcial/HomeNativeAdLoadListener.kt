/*
 * Receives ad load failures; on failure it defers to AdListener's default handling and converts
 * the error to text.
 */
package com.syneno.snapcial

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class HomeNativeAdLoadListener : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        loadAdError.toString()
    }
}
