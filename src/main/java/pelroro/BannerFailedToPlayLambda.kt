/*
 * When invoked, reports a play failure for the banner to its listener, doing nothing if no
 * listener is set.
 */
package pelroro

import com.vungle.ads.BaseAdListener
import com.vungle.ads.VungleError
import com.vungle.ads.internal.BannerAdImpl

class BannerFailedToPlayLambda(
    private val banner: BannerAdImpl,
    private val error: VungleError,
) : () -> Unit {
    override fun invoke() {
        banner.adListener?.onAdFailedToPlay(banner, error)
    }
}
