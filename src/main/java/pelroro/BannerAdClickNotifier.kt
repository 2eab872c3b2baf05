/*
 * Reports a click on the wrapped banner ad to its listener.
 */
package pelroro

import com.vungle.ads.BannerAd

class BannerAdClickNotifier
    (private val ad: BannerAd) : () -> Unit {
    override fun invoke() {
        ad.adListener?.onAdClicked(ad)
    }
}
