/*
 * Waits for Vungle SDK initialization on behalf of a VungleRtbInterstitialAd. A failure is passed
 * to rtbAd.a.onFailure; on success an InterstitialAd is built from the stored context, placementId
 * and adConfig, stored in rtbAd.c, given rtbAd as its listener and loaded with adMarkup.
 */
package pelroro

import android.content.Context
import com.google.ads.mediation.vungle.VungleInitializer
import com.google.ads.mediation.vungle.rtb.VungleRtbInterstitialAd
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.InterstitialAd

class VungleInterstitialInitListener(
    val rtbAd: VungleRtbInterstitialAd,
    val context: Context,
    val placementId: String,
    val adConfig: AdConfig,
    val adMarkup: String,
) : VungleInitializer.VungleInitializationListener{
    override fun onInitializeError(error: AdError) {
        error.toString()
        rtbAd.a.onFailure(error)
    }

    override fun onInitializeSuccess() {
        rtbAd.apply {
            c = InterstitialAd(context, placementId, adConfig)

            c?.apply {setAdListener(rtbAd)
                load(adMarkup)
            }
        }
    }

}
