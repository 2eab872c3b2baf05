package com.syneno.snapcial.snapcialads

import android.content.Context

import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.adslistener.DownloadHtmlListener

import java.util.concurrent.ExecutorService

class InterstitialAdsHtmlListener constructor(private val ads: InterstitialAds, private val context: Context, private val assetList: ArrayList<String>, private val titleList: ArrayList<String>, private val imageList: ArrayList<String>, private val advertisement: CustomAdvertisement?, private val executor: ExecutorService) : DownloadHtmlListener {


    /**
     * HtmlPageDownloading calls this when the page was not saved: the ad failed.
     */
    override fun onHtmlReady() {
        ads.listener?.onAdFailed()

    }

    /**
     * HtmlPageDownloading calls this once the page is saved: the assets are downloaded on the same executor, and the data
     * listener reports the outcome.
     */
    override fun onHtmlFailed() {
        val dataListener = InterstitialAdsDataListener(executor, imageList, titleList, ads, advertisement)
        val task = AssertDownloading(context, assetList, dataListener)
        task.executeOnExecutor(executor)
    }

}
