/*
 * Forwards an ad click to the ad's listener, if one is set.
 */
package pelroro

import com.vungle.ads.BaseFullscreenAd

class AdClickedLambda(private val ad: BaseFullscreenAd) : Function0<Unit> {

    private fun notifyAdClicked() {
        ad.adListener?.onAdClicked(ad)
    }

    override fun invoke() {
        notifyAdClicked()
    }
}
