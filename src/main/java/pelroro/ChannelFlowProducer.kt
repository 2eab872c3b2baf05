/*
 * Runs a ChannelFlow through its internal collectTo, sending every collected value into the given
 * producer scope; the suppressions permit that internal call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
suspend fun <T> ChannelFlow<T>.ChannelFlowProducer(scope: ProducerScope<T>) {
    return collectTo(scope)
}
