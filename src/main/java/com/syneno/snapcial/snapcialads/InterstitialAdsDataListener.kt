/*
 * Handles the outcome of the asset download for an interstitial ad. On success it stops the shared
 * executor, shuffles the image and text lists, and rebuilds ads.adList from the advertisement and
 * the first entry of each shuffled list. It then marks the ad loaded and notifies the listener. On
 * failure it stops the executor and reports onAdFailed.
 */
package com.syneno.snapcial.snapcialads

import android.content.Context
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.adslistener.AdsDataListener

import java.util.Collections
import java.util.concurrent.ExecutorService

class InterstitialAdsDataListener(private val executor: ExecutorService, private val imageUrls: ArrayList<String>, private val titleTexts: ArrayList<String>, private val ads: InterstitialAds, private val advertisement: CustomAdvertisement?) : AdsDataListener {


    override fun onDataReady() {
        // shutdown lets tasks already submitted finish but accepts no new ones, so this executor
        // cannot be reused.
        executor.shutdown()
        // Shuffling makes index 0 a random pick on each call.
        Collections.shuffle(imageUrls)
        Collections.shuffle(titleTexts)
        // A fresh list drops the patches from any earlier load, since addValue only appends.
        ads.adList = ArrayList()
        try {
            val ad = advertisement!!
            ads.addValue("ads_title", "innerHTML", ad.addTitle)
            ads.addValue("ads_desc", "innerHTML", ad.addDesc)
            ads.addValue("ads_icon", "src", titleTexts[0])
            ads.addValue("ads_banner", "src", imageUrls[0])
            ads.addValue("ads_install", "href", ad.install)
            ads.addValue("ads_install_button", "href", ad.install)
            ads.addValue("ads_download", "innerHTML", ad.download)
            ads.addValue("ads_review", "innerHTML", ad.review)
            ads.addValue("ads_rating", "innerHTML", ad.rating)
            ads.addValue("ads_open", "href", ad.install)
        } catch (indexOutBound: IndexOutOfBoundsException) {
            ads.listener?.onAdFailed()
            return
        }
        ads.loaded = true
        // runWithInterstitialAds shows a placement only with the shared "_is_active" flag, which a
        // Google or LevelPlay load sets: the downloaded in-house ad sets it as they do.
        ads.context?.getSharedPreferences("videoCallAdsLoading", Context.MODE_PRIVATE)?.edit()?.putBoolean("_is_active", true)?.apply()
        ads.listener?.onAdShown()

    }

    override fun onDataFailed() {
        executor.shutdown()
        ads.listener?.onAdFailed()

    }


}
