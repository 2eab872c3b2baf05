/*
 * When invoked, passes the stored Vungle banner ad and error to its listener's onAdFailedToPlay;
 * nothing happens if no listener is set.
 */
package pelroro

import com.vungle.ads.BannerAd
import com.vungle.ads.VungleError

class BannerAdFailedToPlayLambda(
    val ad: BannerAd,
    val error: VungleError
) : Function0<Unit> {
    override fun invoke() {
        this.ad.adListener?.onAdFailedToPlay(this.ad, this.error)
    }
}
