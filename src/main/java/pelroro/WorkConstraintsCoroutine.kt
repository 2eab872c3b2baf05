/*
 * Coroutine body that stores the Int returned by ConstraintTrackingWorkerKt.a for the tracker and
 * work spec into the shared AtomicInteger. It then cancels the future, allowing interruption.
 */
package pelroro

import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorkerKt
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

class WorkConstraintsCoroutine(
    private val tracker: WorkConstraintsTracker,
    private val workSpec: WorkSpec,
    private val result: AtomicInteger,
    private val future: ListenableFuture<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = ConstraintTrackingWorkerKt.a(tracker, workSpec)
        result.set(state)
        // The value is set before cancelling, so it is already visible when the cancellation is
        // observed.
        future.cancel(true)
    }
}
