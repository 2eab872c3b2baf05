/*
 * Implements AdsLoad with an onAdLoaded callback that does nothing.
 */
package com.syneno.snapcial

import com.syneno.snapcial.snapcialads.adslistener.AdsLoad

class LoadingNativeAdsListener: AdsLoad {
    override fun onAdLoaded() {

    }
}
