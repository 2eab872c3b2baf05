/*
 * Runs the worker in the wrapper's n context and turns the outcome into a resolution. A stop
 * exception becomes a status reset carrying the exception's a. Cancellation or any other throwable
 * becomes Failed(0). The resolution is then wrapped in a task, handed on through the wrapper, and
 * that call's result is returned.
 */
package pelroro

import androidx.work.Logger
import androidx.work.impl.WorkerStoppedException
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.WorkerWrapperKt
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class WorkerResolveCoroutine(private val worker: WorkerWrapper) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val resolution: WorkerResolution = try {
            withContext(worker.n, WorkerRunCoroutine(worker, null)) as WorkerResolution
        } catch (e: WorkerStoppedException) {
            WorkerWrapper.Resolution.ResetWorkerStatus(e.a)
        } catch (e: CancellationException) {
            WorkerWrapper.Resolution.Failed(0)
        } catch (t: Throwable) {
            WorkerWrapperKt.a
            Logger.get()
            WorkerWrapper.Resolution.Failed(0)
        }

        val transactionBody = TaskDispatcher2(6, resolution, worker)

        return worker.i.r(TaskRunner(transactionBody, 12))
    }
}
