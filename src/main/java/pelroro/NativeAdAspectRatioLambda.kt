/*
 * Sets the native ad's aspectRatio to p1 / p2 in float math; for example, 16 and 9 give about
 * 1.78.
 */
package pelroro

import com.vungle.ads.NativeAd

class NativeAdAspectRatioLambda(private val width: NativeAd) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        this.width.aspectRatio = p1.toFloat() / p2.toFloat()
    }
}
