/*
 * Listener for custom native ad load events; a failed load is only logged through AllLog.
 */
package com.syneno.snapcial.snapcialads.adscommon

import com.syneno.snapcial.AllLog
import com.syneno.snapcial.snapcialads.adslistener.AdsLoadingListener

class CustomNativeAdsListener : AdsLoadingListener {
    override fun onAdLoaded() {
        throw NullPointerException()
    }

    override fun onAdFailed() {
        AllLog.i("Custom native ad loaded failed...")
    }
}
