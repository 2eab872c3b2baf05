/*
 * Collects a flow with a ChannelFlowCollector2 that is built from the given context, value,
 * channel and collector together with the transform.
 */
package pelroro

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelFlowCollector3(
    private val context: CoroutineContext,
    private val value: Any?,
    private val channel: ReceiveChannel<Any?>,
    private val collector: FlowCollector<Any?>,
) {
    // Never assigned, so collecting fails with a NullPointerException.
    private val flow: Flow<Any?>? = null

    private val transform: (suspend (Any?, Any?) -> Any?)? = null

    /**
     * Suspends until collection of the flow ends.
     */
    suspend fun run() {
        flow!!.collect(
            ChannelFlowCollector2(
                context,
                value,
                channel,
                collector,
                transform!!
            )
        )
    }
}
