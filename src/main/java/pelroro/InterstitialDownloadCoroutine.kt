/*
 * Starts the downloads for an interstitial ad on executorService. If the HTML header file at
 * htmlHeaderPath does not exist yet, it first downloads the HTML page into templateFolder using
 * adTitle, and InterstitialAdsHtmlListener receives the lists it needs to go on. Otherwise it goes
 * straight to downloading the assets in downloadList, and InterstitialAdsDataListener handles the
 * banner and icon lists.
 */
package pelroro

import android.content.Context
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.AssertDownloading
import com.syneno.snapcial.snapcialads.HtmlPageDownloading
import com.syneno.snapcial.snapcialads.InterstitialAdsDataListener
import com.syneno.snapcial.snapcialads.InterstitialAds
import com.syneno.snapcial.snapcialads.InterstitialAdsHtmlListener
import java.io.File
import java.util.concurrent.ExecutorService

suspend fun InterstitialAds.interstitialDownloadCoroutine(htmlHeaderPath: String, context: Context, downloadList: ArrayList<String>, iconList: ArrayList<String>, bannerList: ArrayList<String>, customAdvertisement: CustomAdvertisement?, executorService: ExecutorService, templateFolder: File) {

    if (!File(htmlHeaderPath).exists()) {
        HtmlPageDownloading(
            context, templateFolder.absolutePath, InterstitialAdsHtmlListener(
                this, context, downloadList, iconList, bannerList, customAdvertisement, executorService)
        ).executeOnExecutor(
            executorService, adTitle
        )
    } else {
        AssertDownloading(
            context,
            downloadList,
            InterstitialAdsDataListener(executorService, bannerList, iconList, this, customAdvertisement)
        ).executeOnExecutor(
            executorService
        )
    }

}
