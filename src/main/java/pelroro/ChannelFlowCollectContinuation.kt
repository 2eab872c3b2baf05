/*
 * Suspending extension that passes the given collector straight to the operator's g call.
 */
package pelroro

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

internal suspend fun ChannelFlowOperator<*, Any?>.channelFlowCollect(collector: FlowCollector<Any?>) {
    this.g(collector)
}
