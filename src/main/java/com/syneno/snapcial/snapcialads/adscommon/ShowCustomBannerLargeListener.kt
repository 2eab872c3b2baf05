/*
 * An AdsLoadingListener whose loaded and failed callbacks both do nothing.
 */
package com.syneno.snapcial.snapcialads.adscommon

import com.syneno.snapcial.snapcialads.adslistener.AdsLoadingListener

class ShowCustomBannerLargeListener : AdsLoadingListener {
    override fun onAdLoaded() {}

    override fun onAdFailed() {}
}
