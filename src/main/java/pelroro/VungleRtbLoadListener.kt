/*
 * Continues a Vungle RTB native ad load once SDK initialization ends. On failure, the AdError goes
 * to onFailure of the ad's b. On success, it creates a NativeAd for the placement and stores it,
 * with a new MediaView, on the ad. It then sets the options position, registers the ad as
 * listener, applies any non-empty watermark and loads with the ad's f.
 */
package pelroro

import android.content.Context
import android.text.TextUtils

import com.google.ads.mediation.vungle.VungleInitializer
import com.google.ads.mediation.vungle.rtb.VungleRtbNativeAd
import com.google.android.gms.ads.AdError
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ui.view.MediaView

public class VungleRtbLoadListener constructor(
    public val ad: VungleRtbNativeAd,
    public val context: Context,
    public val placementId: String,
    public val adPosition: Int,
    public val watermark: String?
) : VungleInitializer.VungleInitializationListener {
    public override fun onInitializeError(adError: AdError) {
        adError.toString()
        ad.b.onFailure(adError)
    }

    public override fun onInitializeSuccess() {
        val nativeAd: NativeAd = NativeAd(this.context, this.placementId)
        ad.d = nativeAd
        ad.d.setAdOptionsPosition(this.adPosition)
        ad.d.setAdListener(this.ad)
        ad.e = MediaView(this.context)
        // A null or empty watermark leaves the ad config unchanged.
        if (TextUtils.isEmpty(this.watermark).not()) {
            ad.d.getAdConfig().setWatermark(this.watermark)
        }
        ad.d.load(this.ad.f)
    }
}
