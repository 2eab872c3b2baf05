/*
 * Runs a collector inside a context that adds a fresh Job to the scope's context. It first
 * produces a capacity-0 channel with an empty body. When that channel completes, the job is
 * cancelled with an AbortFlowException owned by this collector. ChannelFlowCollector3 receives the
 * original context, its thread-context elements, the channel and the collector, and runs
 * undispatched in the new context. The channel is cancelled on every exit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

class ChannelFlowCollector4(
    private val collector: FlowCollector<Any?>
) {

    suspend fun collect(scope: CoroutineScope) {

        val channel = scope.produce<Any?>(
            capacity = 0
        ) {
        }

        val job = Job()

        (channel as Job).invokeOnCompletion {
            // Tagging the abort with this collector lets the catch below tell its own abort apart
            // from one thrown for a different collector.
            job.cancel(AbortFlowException(collector))
        }

        try {

            val ctx = scope.coroutineContext

            val ctxElements = threadContextElements(ctx)

            val newContext = scope.coroutineContext + job

            withContextUndispatched(
                newContext,
                Unit,
                threadContextElements(newContext)
            ) {

                ChannelFlowCollector3(
                    ctx,
                    ctxElements,
                    channel,
                    collector
                ).run()
            }

        } catch (e: AbortFlowException) {

            // The identity check swallows only the abort this call created; an abort owned by any
            // other collector propagates.
            if (e.owner !== collector) {
                throw e
            }

        } finally {
            // Cancelling in finally releases the producer on normal return, on a swallowed abort
            // and on any other exception alike.
            channel.cancel()
        }
    }
}
