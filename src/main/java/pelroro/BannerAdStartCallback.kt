package pelroro

import com.vungle.ads.BannerAd

/** Notifies the banner's listener that the ad started. */
class BannerAdStartCallback(private val ad: BannerAd) : () -> Unit {
    /**
     * With no listener set, the start event is dropped.
     */
    override fun invoke() { ad.adListener?.onAdStart(ad) }
}
