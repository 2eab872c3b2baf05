/*
 * Callbacks reporting whether ad data became ready or failed.
 */
package com.syneno.snapcial.snapcialads.adslistener

interface AdsDataListener {
    fun onDataFailed()
    fun onDataReady()
}
