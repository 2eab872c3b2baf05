/*
 * Tells the native ad's listener, if any, that the ad ended.
 */
package pelroro

import com.vungle.ads.NativeAd

class NativeAdEndNotifier
    (private val ad: NativeAd) : () -> Unit {
    override fun invoke() {
        ad.adListener?.onAdEnd(ad)
    }
}
