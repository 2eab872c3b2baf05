/*
 * Both callbacks throw NullPointerException whenever they are called, for success and failure
 * alike.
 */
package com.syneno.snapcial.snapcialads

import com.syneno.snapcial.snapcialads.adslistener.AdsDataListener

class BannerAdsLargeAssertDownloading : AdsDataListener{
    override fun onDataReady() {
        throw NullPointerException()
    }

    override fun onDataFailed() {
        throw NullPointerException()
    }

}
