package pelroro

import com.vungle.ads.BannerAd

/**
 * Tells the banner's listener that an ad impression happened.
 */
class BannerImpressionNotifier(private val bannerAd: BannerAd) : () -> Unit {
    override fun invoke() {
        // With no listener set, the impression is dropped.
        bannerAd.adListener?.onAdImpression(bannerAd)
    }
}
