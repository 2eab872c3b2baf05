/*
 * Callable that reports a reward to the ad's listener, but only when that listener is a
 * RewardedAdListener.
 */
package pelroro

import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.RewardedAdListener

class RewardedAdNotifier(private val ad: BaseFullscreenAd) : () -> Unit {

    override fun invoke() {
        notifyRewarded()
    }

    private fun notifyRewarded() {
        (ad.adListener as? RewardedAdListener)?.onAdRewarded(ad)
    }
}
