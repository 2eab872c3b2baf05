/*
 * Reacts to a completion or cancellation cause according to kind: 0 cancels a still-active job
 * with an AbortFlowException carrying the collector, 1 removes a pending runnable from the handler
 * context's c, and any other value stops the worker and cancels the future. target and payload
 * must match the kind, or the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.work.ListenableWorker
import androidx.work.impl.WorkerStoppedException
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class CancellationHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        when (kind) {
            0 -> {
                val job = target as CompletableJob
                if (job.isActive) {
                    job.cancel(AbortFlowException(payload as FlowCollector<*>))
                }
            }
            1 -> {
                val context = target as HandlerContext
                context.c.removeCallbacks(payload as Runnable)
            }
            else -> {
                // Only a WorkerStoppedException supplies a stop reason; for any cause the future
                // is still cancelled, with false so a running task isn't interrupted.
                if (throwable is WorkerStoppedException) {
                    val stopReason = throwable.a
                    (target as ListenableWorker).stop(stopReason)
                }
                (payload as ListenableFuture<*>).cancel(false)
            }
        }
    }
}
