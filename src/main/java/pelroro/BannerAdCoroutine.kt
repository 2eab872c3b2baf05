/*
 * Shows the Banner_All banner ad in the photos screen. The container is made visible first, and an
 * ad is loaded into it only if the network check passes, using one of two ad helpers chosen by a
 * flag.
 */
package pelroro

import android.view.View

import com.syneno.imagesavelib.MyPhotos
import com.syneno.jobs.isCleverAdsEnabled
import com.syneno.showBanner
import com.syneno.snapcial.databinding.ActivityMyPhotosBinding
import com.syneno.snapcial.snapcialads.adscommon.addBannerToLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerAdCoroutine(val photos: MyPhotos, val binding: ActivityMyPhotosBinding) {
  suspend fun run() {
    binding.bannerContainer.visibility = View.VISIBLE
    // The network check runs on the IO dispatcher. With no connection the container stays visible
    // but no ad is added.
    if (withContext(Dispatchers.IO) { InternetCheck().isInternetAvailable() }) {
      if (photos.isCleverAdsEnabled("Banner_All")) {
        photos.addBannerToLayout(binding.bannerContainer)
      } else {
        photos.showBanner("Banner_All", binding.bannerContainer)
      }
    }
  }
}
