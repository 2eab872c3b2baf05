package com.syneno.snapcial.snapcialads

import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.adslistener.AdsDataListener
import java.util.Collections
import java.util.concurrent.ExecutorService

/**
 * The caller passes imageUrls as bodyTexts and cssUrls as headlines.
 */
internal class AssertDownloadingListener(
    private val executor: ExecutorService,
    private val bodyTexts: ArrayList<String>,
    private val headlines: ArrayList<String>,
    private val ads: CustomInterstitialAds,
    private val advertisement: CustomAdvertisement
) : AdsDataListener {
    override fun onDataReady() {
        // Shuts down on either outcome, so the executor takes no further tasks.
        executor.shutdown()
        // Shuffling makes index 0 a random pick on each call.
        Collections.shuffle(bodyTexts)
        Collections.shuffle(headlines)
        ads.values = ArrayList()
        try {
            val addHeading = advertisement.addTitle
            ads.addValue()
            val desc = advertisement.addDesc
            ads.addValue()
            // An empty list makes [0] throw, which reports onAdFailed. onAdShown below still runs
            // afterwards.
            val title = headlines[0]
            ads.addValue()
            val text = bodyTexts[0]
            ads.addValue()
            val image = advertisement.install
            ads.addValue()
            ads.addValue()
            val downloads = advertisement.download
            ads.addValue()
            val review = advertisement.review
            ads.addValue()
            val rating = advertisement.rating
            ads.addValue()
            val price = advertisement.install
            ads.addValue()
        } catch (e: IndexOutOfBoundsException) {
            ads.adsListener?.onAdFailed()
        }
        ads.adsListener?.onAdShown()
    }

    override fun onDataFailed() {
        executor.shutdown()
    }
}
