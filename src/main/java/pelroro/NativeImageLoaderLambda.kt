/*
 * Supplies the shared ImageLoader after initialising it with the native ad's IO executor.
 */
package pelroro

import com.vungle.ads.NativeAd
import com.vungle.ads.internal.util.ImageLoader

class NativeImageLoaderLambda(private val ad: NativeAd) : () -> ImageLoader {
    override fun invoke(): ImageLoader {
        val loader = ImageLoader.Companion.getInstance()
        // init runs on every invocation, each time with this ad's executor.
        loader.init(ad.getExecutors().getIoExecutor())
        return loader
    }
}
