/*
 * Collects the upstream flow held in latestFlow.d through a FlowMerger, giving it the target
 * collector, the scope and a holder for the previously started Job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlin.jvm.internal.Ref

class LatestFlowCoroutine(
    private val latestFlow: ChannelFlowTransformLatest<*, *>,
    private val collector: FlowCollector<*>
) {
    suspend fun run(scope: CoroutineScope) {
        // A fresh holder per run, starting at null, so separate collections never share a previous
        // job.
        val previousJob = Ref.ObjectRef<Job?>()

        latestFlow.d.collect(
            FlowMerger(
                ref = previousJob,
                scope = scope,
                channelFlowTransformLatest = latestFlow,
                collector = collector
            )
        )
    }
}
