/*
 * Callable action that finishes the ad's banner view with true, if one exists.
 */
package pelroro

import com.vungle.ads.BannerAd

class BannerAdCloseAction(private val ad: BannerAd) : () -> Unit {
    override fun invoke() {
        val view = ad.bannerView
        if (view != null) {
            view.finishAdInternal(true)
        }
    }
}
