/*
 * Publishes a banner into the shared collapsibleBannerAd field once it loads, overwriting any
 * earlier one; a failed load leaves the field unchanged.
 */
package com.syneno

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class CollapsibleBannerListener(private val view: AdView) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        error.toString()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        collapsibleBannerAd = view
    }
}
