/*
 * Forwards a banner click to the banner's ad listener, passing the banner itself.
 */
package pelroro

import com.vungle.ads.internal.BannerAdImpl

class BannerAdClickLambda(private val banner: BannerAdImpl) : () -> Unit {
    override fun invoke() {
        val adListener = banner.adListener
        // If no listener is set, the click is dropped.
        adListener?.onAdClicked(banner)
    }
}
