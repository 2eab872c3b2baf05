/*
 * Receives one element from a channel, passes it with value through transform and emits the
 * transformed result to the collector; a closed channel ends the call by throwing instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

internal suspend fun channelCollectLambda(
    channel: ReceiveChannel<Any?>,
    collector: FlowCollector<Any?>,
    transform: suspend (Any?, Any?) -> Any?,
    value: Any?
): Unit {
    val result = channel.receiveCatching()
    // Failure means the channel is closed: a close cause is rethrown as is, and a normal close
    // with no cause aborts the flow with an AbortFlowException tied to this collector.
    if (result.isFailure) {
        result.exceptionOrNull()?.let {
            throw it
        } ?: throw AbortFlowException(collector)
    } else {
        // null elements travel through the channel as the NULL surrogate
        val element = result.getOrNull()
        val transformed = transform(value, if (element === NULL) null else element)
        collector.emit(transformed)
    }
}
