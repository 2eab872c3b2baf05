/*
 * Drains a ChannelFlow into a collector: produceImpl opens the flow's producer channel in the
 * given scope, and emitAll forwards each received value to the collector until the channel closes.
 * It relies on an internal coroutines API, so it needs the opt-in annotation.
 */
package pelroro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
suspend fun <T> ChannelFlow<T>.collectChannelFlow(scope: CoroutineScope, collector: FlowCollector<T>) {
    collector.emitAll(
        produceImpl(scope)
    )
}
