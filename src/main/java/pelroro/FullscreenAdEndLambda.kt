/*
 * Tells the ad's listener, if any, that the ad ended.
 */
package pelroro

import com.vungle.ads.BaseFullscreenAd

class FullscreenAdEndLambda(private val ad: BaseFullscreenAd) : Function0<Unit> {
    override fun invoke() {
        ad.adListener?.onAdEnd(ad)
    }
}
