/*
 * Forwards the banner's left-application event to its ad listener, if one is set.
 */
package pelroro

import com.vungle.ads.BannerAd

class BannerAdLeaveCallback(private val ad: BannerAd):()->Unit {
    override fun invoke() {
        val adListener = ad.adListener
        adListener?.onAdLeftApplication(this.ad)
    }
}
