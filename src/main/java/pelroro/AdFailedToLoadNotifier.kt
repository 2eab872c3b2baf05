/*
 * Reports a load failure to the ad's listener when called as a no-argument function; nothing
 * happens without a listener.
 */
package pelroro

import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError

class AdFailedToLoadNotifier(private val baseAd: BaseAd, private val vungleError: VungleError) :
    Function0<Unit> {
    override fun invoke() {
        notifyFailure()
    }

    fun notifyFailure() {
        baseAd.adListener?.onAdFailedToLoad(baseAd, vungleError)
    }
}
