/*
 * Reports that a native ad has started to the ad's listener, if one is set.
 */
package pelroro

import com.vungle.ads.NativeAd

internal class NativeAdStartLambda(private val ad: NativeAd) : () -> Unit {
    override fun invoke() {
        notifyAdStart()
    }

    fun notifyAdStart() {
        ad.adListener?.onAdStart(ad)
    }
}
