/*
 * Tells the wrapped ad's listener, when set, about an impression.
 */
package pelroro

import com.vungle.ads.BaseFullscreenAd

class AdImpressionNotifier(private val ad: BaseFullscreenAd) : () -> Unit {
    override fun invoke() {
        ad.adListener?.onAdImpression(ad)
    }
}
