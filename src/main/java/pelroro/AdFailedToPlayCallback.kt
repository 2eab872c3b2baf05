/*
 * Deferred action that reports error as a play failure of ad to its listener, if one is set.
 */
package pelroro

import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.VungleError

class AdFailedToPlayCallback(
    private val ad: BaseFullscreenAd,
    private val error: VungleError
) : () -> Unit {

    override fun invoke() {
        ad.adListener?.onAdFailedToPlay(ad, error)
    }
}
