/*
 * When invoked, tells the ad's listener, if one is set, that the ad left the application.
 */
package pelroro

import com.vungle.ads.BaseFullscreenAd
import kotlin.jvm.functions.Function0

class AdLeftApplicationCallback(
    private val ad: BaseFullscreenAd,
) : Function0<Unit> {

    override fun invoke() {
        ad.adListener?.onAdLeftApplication(ad)
    }
}
