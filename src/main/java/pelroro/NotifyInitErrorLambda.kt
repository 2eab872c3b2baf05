/*
 * Reports an initialization failure. It logs the error, passes the same error to each listener in
 * the initializer's callback list, and then empties that list so those listeners are not notified
 * again.
 */
package pelroro

import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleError
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.util.Logger

class NotifyInitErrorLambda(private val mVungleInitializer: VungleInitializer, private val exception: VungleError) :
    Function0<Unit> {

    override fun invoke() {

        Logger.e("VungleInitializer", "onError")

        //Notify each registered listener of the failure
        for (listener: InitializationListener in mVungleInitializer.initializationCallbackArray) {
            listener.onError(exception)
        }

        //clear all the listeners
        mVungleInitializer.initializationCallbackArray.clear()
    }
}
