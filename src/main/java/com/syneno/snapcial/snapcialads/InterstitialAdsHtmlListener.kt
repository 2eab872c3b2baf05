package com.syneno.snapcial.snapcialads

import android.content.Context

import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.adslistener.DownloadHtmlListener

import java.util.concurrent.ExecutorService

class InterstitialAdsHtmlListener constructor(private val ads: InterstitialAds, private val context: Context, private val assetList: ArrayList<String>, private val titleList: ArrayList<String>, private val imageList: ArrayList<String>, private val advertisement: CustomAdvertisement?, private val executor: ExecutorService) : DownloadHtmlListener {


    /**
     * A ready HTML download is reported to the listener as a failed ad.
     */
    override fun onHtmlReady() {
        ads.listener?.onAdFailed()

    }

    /**
     * After a failed HTML download, the assets are downloaded on the same executor, and the data
     * listener reports the outcome.
     */
    override fun onHtmlFailed() {
        val dataListener = InterstitialAdsDataListener(executor, imageList, titleList, ads, advertisement)
        val task = AssertDownloading(context, assetList, dataListener)
        task.executeOnExecutor(executor)
    }

}
