package com.syneno.snapcial.snapcialads

import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.adslistener.AdsDataListener
import java.util.concurrent.ExecutorService

/**
 * Passes asset download results on to a NativeAds view. Both outcomes shut down the executor
 * first, which stops new tasks but does not interrupt running ones.
 */
class DownloadCallback(private val executor: ExecutorService, private val ads: NativeAds, private val advertisement: CustomAdvertisement): AdsDataListener {

    override fun onDataReady() {
        executor.shutdown()
        NativeAds.applyAdsData(ads,advertisement)
    }

    override fun onDataFailed() {
        executor.shutdown()
        ads.adsLoadingListener?.onAdFailed()
    }
}
