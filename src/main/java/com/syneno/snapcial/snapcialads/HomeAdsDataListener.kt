/*
 * Implements the ads data listener so that both callbacks throw NullPointerException when called.
 */
package com.syneno.snapcial.snapcialads

import com.syneno.snapcial.snapcialads.adslistener.AdsDataListener

internal class HomeAdsDataListener() : AdsDataListener{
    override fun onDataReady() {
        throw NullPointerException()
    }

    override fun onDataFailed() {
        throw NullPointerException()
    }
}
