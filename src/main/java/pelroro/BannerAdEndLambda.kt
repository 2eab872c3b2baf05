/*
 * A no-argument callback that passes the banner ad to its listener's onAdEnd, doing nothing when
 * no listener is set.
 */
package pelroro

import com.vungle.ads.BaseAdListener
import com.vungle.ads.internal.BannerAdImpl
import kotlin.jvm.internal.Lambda

class BannerAdEndLambda(
    val impl : BannerAdImpl
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        notifyAdEnd()
    }

    fun notifyAdEnd() {
        val baseAdListener : BaseAdListener? = impl.adListener
        if (baseAdListener != null) {
            baseAdListener.onAdEnd(impl)
        }
    }

}
