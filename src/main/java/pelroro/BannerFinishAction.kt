/*
 * Callable that finishes the given banner ad view, passing true.
 */
package pelroro

import com.vungle.ads.VungleBannerView

class BannerFinishAction(private val bannerView: VungleBannerView) : () -> Unit {
    override fun invoke() = bannerView.finishAdInternal(true)
}
