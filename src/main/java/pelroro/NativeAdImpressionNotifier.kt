/*
 * When invoked, reports an impression for the stored native ad to that ad's listener, if one is
 * set.
 */
package pelroro

import com.vungle.ads.NativeAd

class NativeAdImpressionNotifier(
    private val ad: NativeAd
) : Function0<Unit> {
    override fun invoke() {
        this.notifyAdImpression(this.ad)
    }

    fun notifyAdImpression(ad: NativeAd) {
        val listener = ad.adListener
        if (listener != null) {
            listener.onAdImpression(ad)
        }
    }
}
