/*
 * Feeds network-constraint state into a producer channel for a WorkManager constraint controller.
 * With no required NetworkRequest, the channel closes at once. Otherwise a tracking job is
 * launched and a callback wrapping it is registered with ConnectivityManager. On API 30 and above
 * this goes through a shared registry under a lock; on older versions it is registered directly.
 * awaitClose keeps the function suspended until the channel closes, then runs the matching cleanup
 * lambda.
 */
package pelroro

import android.os.Build
import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.NetworkRequestConstraintController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

suspend fun networkConstraintProducer(
    constraints: Constraints,
    controller: NetworkRequestConstraintController,
    producerScope: ProducerScope<ConstraintsState>,
) {
    val request = constraints.requiredNetworkRequest
    if (request == null) {
        // A null cause closes the channel normally, with no state emitted.
        producerScope.channel.close(null)
        return
    }
    @Suppress("UNCHECKED_CAST")
    val trackJob = producerScope.launch(
        block = androidx.work.impl.constraints.b(controller, producerScope, null)
            as suspend CoroutineScope.() -> Unit
    )
    val networkCallback = ConstraintsChannelLambda(trackJob, producerScope)
    val callback: () -> Unit
    if (Build.VERSION.SDK_INT >= 30) {
        val availableNetworkCallback = androidx.work.impl.constraints.c.a
        val connectivityManager = controller.connManager
        synchronized(androidx.work.impl.constraints.c.b) {
            val registry = androidx.work.impl.constraints.c.c
            // Only an insertion into an empty registry registers the default network callback. The
            // lock keeps that check and the insertion together.
            val wasEmpty = registry.isEmpty()
            registry[request] = networkCallback
            if (wasEmpty) {
                Logger.get()
                connectivityManager.registerDefaultNetworkCallback(availableNetworkCallback)
            }
        }
        callback = MultiCaseLambda(
            3, request, connectivityManager, availableNetworkCallback)
    } else {
        val cm = controller.connManager
        val wrapped = androidx.work.impl.constraints.a(networkCallback)
        val registered = Ref.BooleanRef()
        try {
            Logger.get()
            cm.registerNetworkCallback(request, wrapped)
            registered.element = true
        } catch (exc: RuntimeException) {
            // Only an exception whose class name matches TooManyRequestsException is absorbed. It
            // is passed on as ConstraintsNotMet, and the registered flag stays false.
            val isTooMany = StringUtils2.textMatches(
                exc::class.java.name, "TooManyRequestsException", false)
            if (!isTooMany) throw exc
            Logger.get()
            networkCallback(ConstraintsState.ConstraintsNotMet(7))
        }
        // The flag records whether registration succeeded, for the cleanup lambda to read.
        callback = UnregisterNetworkCallback(registered, cm, wrapped)
    }
    val onClose = SafeCallWrapper(1, callback)
    // Suspends until the channel closes or the scope is cancelled, then runs the cleanup.
    producerScope.awaitClose(onClose);
}
