package pelroro

import com.vungle.ads.NativeAd

/**
 * Lets an ad click be passed where a no-argument function is expected.
 */
class NativeAdClickLambda(private val ad: NativeAd) : Function0<Unit> {
    override fun invoke() {
        // Safely call the click callback if it exists
        ad.adListener?.onAdClicked(ad)
    }
}
