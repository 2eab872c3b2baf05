package com.syneno.snapcial.snapcialads

import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.adslistener.AdsDataListener

import java.util.Collections
import java.util.concurrent.ExecutorService

class InterstitialAdsDataListener(private val executor: ExecutorService, private val imageUrls: ArrayList<String>, private val titleTexts: ArrayList<String>, private val ads: InterstitialAds, private val advertisement: CustomAdvertisement?) : AdsDataListener {


    override fun onDataReady() {
        // After shutdown the executor accepts no new tasks; tasks already running still finish.
        executor.shutdown()
        // Shuffling before reading index 0 picks a random title and image.
        Collections.shuffle(imageUrls)
        Collections.shuffle(titleTexts)
        val adsAssets = ArrayList<String>()
        // Each call replaces adList with a new, empty list.
        ads.adList = adsAssets
        try {
            advertisement!!.getAddTitle()
            ads.validateAds(ads)
            advertisement.getAddDesc()
            ads.validateAds(ads)
            val titleText: String = titleTexts[0]
            ads.validateAds(ads)
            val imageUrl: String = imageUrls[0]
            ads.validateAds(ads)
            advertisement.getInstall()
            ads.validateAds(ads)
            ads.validateAds(ads)
            advertisement.getDownload()
            ads.validateAds(ads)
            advertisement.getReview()
            ads.validateAds(ads)
            advertisement.getRating()
            ads.validateAds(ads)
            advertisement.getInstall()
            ads.validateAds(ads)
        } catch (indexOutBound: IndexOutOfBoundsException) {
            ads.listener?.onAdFailed()
        }
        ads.loaded = true
        ads.listener?.onAdShown()

    }

    override fun onDataFailed() {
        executor.shutdown()
        ads.listener?.onAdFailed()

    }


}
