/*
 * Runs channelCollectLambda for each emitted value, with the stored channel, collector and
 * transform, in the stored context through withContextUndispatched, which changes context without
 * a dispatch; the file-wide suppression is what allows calling that internal helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched

class ChannelFlowCollector2(
    private val context: CoroutineContext,
    private val key: Any?,
    private val channel: ReceiveChannel<Any?>,
    private val collector: FlowCollector<Any?>,
    private val transform: suspend (Any?, Any?) -> Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        withContextUndispatched(
            context,
            Unit,
            key,
            { channelCollectLambda(channel, collector, transform, value) }
        )
    }
}
