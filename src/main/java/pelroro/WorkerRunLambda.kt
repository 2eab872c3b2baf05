/*
 * Delegates to WorkerWrapper.a with the worker and returns its result.
 */
package pelroro

import androidx.work.impl.WorkerWrapper

suspend fun workerRunLambda(worker: WorkerWrapper): Any? {
    return WorkerWrapper.a(worker)
}
