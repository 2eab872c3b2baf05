/*
 * Loads an interstitial ad for the splash screen through the Mobile Ads SDK, with
 * LoadingFullCallback receiving the result together with the onLoaded action.
 */
package pelroro

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.LoadingFullCallback
import com.syneno.snapcial.activity.SplashActivity

class InterstitialAdLoadCoroutine(
    private val activity: SplashActivity,
    private val adUnitId: String,
    private val onLoaded: () -> Unit
) {

    suspend fun invokeSuspend(): Unit {
        val request = AdRequest.Builder().build()
        // Ad unit id from setting 134, else from setting 136, else the given one
        val unitId = if (RoomDatabaseGst.getAppSettingsDao()?.getValue(134)
                ?.isNotEmpty() == true
        ) {
            // The setting is read a second time here, and if that read gives null the id becomes
            // "". Example: 134 empty and 136 set picks 136's value, while both empty or missing
            // falls back to adUnitId.
            RoomDatabaseGst.getAppSettingsDao()?.getValue(134) ?: ""
        } else if (RoomDatabaseGst.getAppSettingsDao()?.getValue(136)
                ?.isNotEmpty() == true
        ) {
            RoomDatabaseGst.getAppSettingsDao()?.getValue(136) ?: ""
        } else {
            adUnitId
        }
        InterstitialAd.load(
            activity,
            unitId,
            request,
            LoadingFullCallback(activity, onLoaded)
        )
    }
}
