package pelroro

import android.content.Context
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.InterstitialAds
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the interstitial download coroutine on the IO dispatcher with these arguments, suspending
 * the caller until that work completes.
 */
suspend fun loadAdCache(
  adKey: String,
  ads: InterstitialAds,
  context: Context,
  landingScheme: ArrayList<CustomAdvertisement>,
  requestPolicy: ArrayList<CustomAdvertisement>,
  trackingHeaders: ArrayList<CustomAdvertisement>,
  intent: CustomAdvertisement,
  executor: ThreadPoolExecutor,
  currentAppItem: File,
): Unit = withContext(
  Dispatchers.IO,
  InterstitialDownloadCoroutine(
    adKey,
    ads,
    context,
    landingScheme,
    requestPolicy,
    trackingHeaders,
    intent,
    executor,
    currentAppItem
  )
)
