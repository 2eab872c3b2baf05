/*
 * Passes a banner ad's left-application event on to its listener, if one is set.
 */
package pelroro

import com.vungle.ads.internal.BannerAdImpl

class AdLeftApplicationNotifier(private val bannerAd: BannerAdImpl) : () -> Unit {
    override fun invoke() {
        bannerAd.adListener?.onAdLeftApplication(bannerAd)
    }
}
