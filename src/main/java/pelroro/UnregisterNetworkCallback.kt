/*
 * On invoke, unregisters networkCallback only if the shared wasRegistered flag is true at that
 * moment, since the flag is read then, not when the object is built.
 */
package pelroro

import android.net.ConnectivityManager
import androidx.work.Logger
import kotlin.jvm.internal.Ref

class UnregisterNetworkCallback(
    val wasRegistered: Ref.BooleanRef,
    val connectivityManager: ConnectivityManager,
    val networkCallback: androidx.work.impl.constraints.a
) : () -> Unit {

    override fun invoke() {
        if (wasRegistered.element) {
            Logger.get()
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
}
