/*
 * Bridges a ListenableFuture to a coroutine: once the future is done, run cancels the continuation
 * or resumes it with the future's value or failure.
 */
package pelroro

import androidx.work.impl.WorkerWrapperKt
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

// Hands the outcome of a finished future to the waiting continuation
class FutureResumer(
    val future: ListenableFuture<*>,
    val continuation: CancellableContinuation<Any?>,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel(null)
        } else {
            try {
                continuation.resumeWith(Result.success(WorkerWrapperKt.b(future)))
            } catch (e: ExecutionException) {
                // The ExecutionException wrapper is dropped, so the continuation fails with the
                // exception that the future's work raised.
                continuation.resumeWith(Result.failure(e.cause!!))
            }
        }
    }
}
