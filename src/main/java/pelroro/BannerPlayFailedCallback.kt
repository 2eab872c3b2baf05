/*
 * Reports a banner ad's play failure, with its error, to the ad's listener when invoked; nothing
 * happens without a listener.
 */
package pelroro

import com.vungle.ads.BannerAd
import com.vungle.ads.VungleError

class BannerPlayFailedCallback(
    private val ad: BannerAd,
    private val error: VungleError
) : () -> Unit {

    override fun invoke() {
        showPlayFailure()
    }

    fun showPlayFailure() {
        ad.adListener?.onAdFailedToPlay(ad, error)
    }
}
