/*
 * Callback that reports an impression of the wrapped banner to its ad listener, when one is set.
 */
package pelroro

import com.vungle.ads.internal.BannerAdImpl

class BannerImpressionCallback(
    private val impl: BannerAdImpl,
) : Function0<Unit> {

    override fun invoke() {
        val listener = impl.adListener
        listener?.onAdImpression(impl)
    }
}
