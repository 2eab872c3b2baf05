package pelroro

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad

/**
 * Starts a built AdLoader with a plain request (PlainAdLoad.load). As an AdsLoad it is the banner
 * listener of callers that need no answer.
 */
class PlainAdLoad : AdsLoad {
    companion object {
        @JvmStatic
        fun load(adLoader: AdLoader) = adLoader.loadAd(AdRequest.Builder().build())
    }
}
