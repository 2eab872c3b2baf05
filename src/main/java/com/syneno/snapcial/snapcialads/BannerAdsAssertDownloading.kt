/*
 * Links a BannerAds download to its outcome. Either result first shuts down the download's pool.
 * Success then binds the ad into the banner, and failure calls onAdFailed on the banner's
 * listener, if one is set.
 */
package com.syneno.snapcial.snapcialads

import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.adslistener.AdsDataListener
import java.util.concurrent.ExecutorService

class BannerAdsAssertDownloading(
    private val executor: ExecutorService,
    private val bannerAds: BannerAds,
    private val advertisement : CustomAdvertisement,
) : AdsDataListener {
    override fun onDataReady() {
        executor.shutdown()
        bannerAds.setAdsData(advertisement)
    }

    override fun onDataFailed() {
        executor.shutdown()
        bannerAds.loadingListener?.onAdFailed()
    }

}
