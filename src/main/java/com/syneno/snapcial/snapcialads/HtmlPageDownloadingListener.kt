package com.syneno.snapcial.snapcialads

import android.content.Context
import com.syneno.snapcial.snapcialads.adslistener.DownloadHtmlListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

/**
 * The outcome comes from HtmlPageDownloading: onHtmlReady reports failure to the ad listener, and
 * onHtmlFailed starts the asset download.
 */
internal class HtmlPageDownloadingListener(
    private val ads: CustomInterstitialAds,
    private val context: Context,
    private val downloadUrls: ArrayList<String>,
    private val cssUrls: ArrayList<String>,
    private val imageUrls: ArrayList<String>,
    private val executor: ExecutorService
) : DownloadHtmlListener {
    override fun onHtmlReady() {
        ads.adsListener?.onAdFailed()
    }

    override fun onHtmlFailed() {
        // Both casts need executor to be a ThreadPoolExecutor, and advertisement must already be
        // set, or the !! throws.
        AssertDownloading(
            context,
            downloadUrls,
            AssertDownloadingListener(
                executor as ThreadPoolExecutor,
                imageUrls,
                cssUrls,
                ads,
                ads.advertisement!!
            )
        ).executeOnExecutor(executor as ThreadPoolExecutor)
    }
}
