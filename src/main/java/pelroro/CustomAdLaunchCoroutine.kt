package pelroro

import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.NativeAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchCustomAd(
    advertisement: CustomAdvertisement,
    ads: NativeAds,
) {
    // Builds and runs the downloader on the IO dispatcher, off the caller's thread.
    withContext(Dispatchers.IO) {
        CustomAdDownloader(advertisement, ads).download()
    }
}
