package pelroro

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {
    /**
     * Initialization status is ignored; this listener exists to satisfy the SDK callback.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Nothing to do once the ads SDK has finished initializing
    }
}
