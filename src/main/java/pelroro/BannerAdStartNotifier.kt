/*
 * Callable as a plain () -> Unit that reports ad start to the banner's listener, if one is set.
 */
package pelroro

import com.vungle.ads.internal.BannerAdImpl

class BannerAdStartNotifier(private val banner: BannerAdImpl) : () -> Unit {
    override fun invoke() {
        notifyAdStart()
    }

    fun notifyAdStart() {
        banner.adListener?.onAdStart(banner)
    }
}
