/*
 * When invoked, tells the stored banner ad's listener, if one is set, that the ad ended.
 */
package pelroro

import com.vungle.ads.BannerAd

class BannerAdEndNotifier(
    private val ad: BannerAd
) : Function0<Unit> {
    override fun invoke() {
        this.notifyAdEnd(this.ad)
    }

    fun notifyAdEnd(ad: BannerAd) {
        val listener = ad.adListener
        if (listener != null) {
            listener.onAdEnd(ad)
        }
    }
}
