package pelroro

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

// Runs the latest-transform block for one upstream value.
suspend fun <T, R> latestTransform(
    latest: ChannelFlowTransformLatest<T, R>,
    collector: FlowCollector<R>,
    value: T
) {
    // Each call may be cancelled once a newer upstream value arrives.
    latest.transform.invoke(collector, value)
}
