package pelroro

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syneno.snapcial.activity.LoadingAppOpenCallback
import com.syneno.snapcial.activity.SplashActivity

/**
 * Loads the splash app-open ad; LoadingAppOpenCallback stores it for showAdOrStart, or runs
 * onFailed and retries with the capped list.
 */
class GoogleAdCoroutine(
    private val activity: SplashActivity,
    private val adUnitId: String,
    private val onFailed: () -> Unit
) {
    suspend fun invoke() {
        AppOpenAd.load(activity, adUnitId, AdRequest.Builder().build(), LoadingAppOpenCallback(activity, onFailed))
    }
}
