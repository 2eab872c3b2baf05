/*
 * Runs WorkerWrapper.a on the owning wrapper as a suspend step and returns its result.
 */
package pelroro

import androidx.work.impl.WorkerWrapper

class WorkerWrapperContinuation(private val owner: WorkerWrapper) {
    suspend fun run(): Any? = WorkerWrapper.a(owner)
}
