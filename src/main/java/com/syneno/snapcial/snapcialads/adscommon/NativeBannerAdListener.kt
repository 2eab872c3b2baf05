/*
 * Forwards AdMob load failures to the given callback as the error's string with a null second
 * argument; successful loads keep the base AdListener behaviour.
 */
package com.syneno.snapcial.snapcialads.adscommon

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import pelroro.BannerAdStatusCallback

class NativeBannerAdListener(private val callback: BannerAdStatusCallback) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callback.invoke(loadAdError.toString(), null)
    }
}
