/*
 * Tells the ad's listener, if one is set, that this fullscreen ad has started.
 */
package pelroro

import com.vungle.ads.BaseFullscreenAd

class AdStartCallback(private val ad: BaseFullscreenAd) : Function0<Unit> {

    override fun invoke() {
        notifyAdStart()
    }
    private fun notifyAdStart() {
        ad.adListener?.onAdStart(ad)
    }
}
