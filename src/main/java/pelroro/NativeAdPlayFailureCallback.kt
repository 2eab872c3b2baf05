package pelroro

import com.vungle.ads.NativeAd
import com.vungle.ads.VungleError

/** Notifies the native ad's listener that playback failed. */
class NativeAdPlayFailureCallback(private val ad: NativeAd, private val vungleError: VungleError) : () -> Unit {
    /**
     * With no listener attached, the failure goes unreported.
     */
    override fun invoke() { ad.adListener?.onAdFailedToPlay(ad, vungleError) }
}
