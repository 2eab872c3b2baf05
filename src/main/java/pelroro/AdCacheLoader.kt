/*
 * Runs the interstitial ads' download routine on the IO dispatcher and suspends the caller until
 * it finishes, passing every argument through unchanged.
 */
package pelroro

import android.content.Context
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.InterstitialAds
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAdCache(
  designPath: String,
  ads: InterstitialAds,
  context: Context,
  downloadList: ArrayList<String>,
  iconList: ArrayList<String>,
  bannerList: ArrayList<String>,
  advertisement: CustomAdvertisement,
  executor: ThreadPoolExecutor,
  adsDir: File,
): Unit = withContext(Dispatchers.IO) {
  // withContext returns only after this call completes, so the routine has finished by the time
  // loadAdCache resumes.
  ads.interstitialDownloadCoroutine(designPath, context, downloadList, iconList, bannerList, advertisement, executor, adsDir)
}
