/*
 * An AdMob AdListener whose load and load-failure callbacks each run the base handler first, then
 * throw NullPointerException back to the code that invoked them.
 */
package com.syneno.snapcial.snapcialads.adscommon

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class SimpleInlineAdaptiveSplashBannerAdListener : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        throw NullPointerException()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        adError.toString()
        throw NullPointerException()
    }
}
