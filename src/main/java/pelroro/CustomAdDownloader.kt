/*
 * Makes a custom ad's icon and banner images available under filesDir/custom_ads. When both files
 * exist it applies the ad at once; otherwise it starts a download whose callback gets the same
 * executor, ads and advertisement.
 */
package pelroro

import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.AssertDownloading
import com.syneno.snapcial.snapcialads.DownloadCallback
import com.syneno.snapcial.snapcialads.NativeAds
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CustomAdDownloader(
    val advertisement: CustomAdvertisement?,
    val ads: NativeAds
) {

    suspend fun download() {
        if (advertisement == null) return
        // Fixed pool of three threads with a 15-slot queue; tasks beyond that are rejected by the
        // executor's default policy.
        var executor = ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, ArrayBlockingQueue(15))
        val fileNames = ArrayList<String>()
        val parent: File = File(ads.context.filesDir.toString(), "custom_ads")
        if (!parent.exists()) {
            parent.mkdir()
        }

        val icon = advertisement.icon
        val banner = advertisement.banner
        fileNames.add(icon)
        fileNames.add(banner)
        val iconFile = File(parent, icon)
        val bannerFile = File(parent, banner)

        // Both files must exist; if either is missing, both names are downloaded again.
        if (iconFile.exists() && bannerFile.exists()) {
            NativeAds.applyAdsData(ads, advertisement)
        } else {
            AssertDownloading(
                ads.context,
                fileNames,
                DownloadCallback(executor, ads, advertisement)
            ).executeOnExecutor(executor)
        }
    }
}
