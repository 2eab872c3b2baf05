/*
 * Runs once the ad assets are ready: it stops the executor, then fills the interstitial's patch
 * list from the stored advertisement and picks one image source from each shuffled list. It
 * reports onAdShown on success and onAdFailed when a list is empty. On data failure it only stops
 * the executor.
 */
package com.syneno.snapcial.snapcialads

import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.adslistener.AdsDataListener
import java.util.Collections
import java.util.concurrent.ExecutorService

internal class AssertDownloadingListener(
    private val executor: ExecutorService,
    private val bodyTexts: ArrayList<String>,
    private val headlines: ArrayList<String>,
    private val ads: CustomInterstitialAds,
    private val advertisement: CustomAdvertisement
) : AdsDataListener {
    override fun onDataReady() {
        executor.shutdown()
        // Shuffling before reading index 0 makes each showing pick a random entry; headlines
        // supplies the icon source and bodyTexts the banner.
        Collections.shuffle(bodyTexts)
        Collections.shuffle(headlines)
        // A fresh list drops patches left from an earlier showing before the new ones are queued.
        ads.values = ArrayList()
        try {
            ads.addValue("ads_title", "innerHTML", advertisement.addTitle)
            ads.addValue("ads_desc", "innerHTML", advertisement.addDesc)
            // An empty list makes [0] throw, which reports onAdFailed. onAdShown below is then
            // skipped.
            ads.addValue("ads_icon", "src", headlines[0])
            ads.addValue("ads_banner", "src", bodyTexts[0])
            ads.addValue("ads_install", "href", advertisement.install)
            ads.addValue("ads_install_button", "href", advertisement.install)
            ads.addValue("ads_download", "innerHTML", advertisement.download)
            ads.addValue("ads_review", "innerHTML", advertisement.review)
            ads.addValue("ads_rating", "innerHTML", advertisement.rating)
            ads.addValue("ads_open", "href", advertisement.install)
        } catch (e: IndexOutOfBoundsException) {
            ads.adsListener?.onAdFailed()
            return
        }
        ads.adsListener?.onAdShown()
    }

    override fun onDataFailed() {
        executor.shutdown()
    }
}
