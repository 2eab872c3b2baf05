package pelroro

import com.vungle.ads.NativeAd

/**
 * Tells the native ad's listener that the user left the application.
 */
class NativeLeaveAppNotifier(private val nativeAd: NativeAd) : () -> Unit {
    override fun invoke() {
        // With no listener set, the event is dropped.
        nativeAd.adListener?.onAdLeftApplication(nativeAd)
    }
}
