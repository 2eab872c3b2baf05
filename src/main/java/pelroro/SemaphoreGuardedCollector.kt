/*
 * Collects the flow into the sending collector and then gives back one semaphore permit.
 */
package pelroro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.sync.Semaphore

class SemaphoreGuardedCollector(
    private val flow: Flow<Any?>,
    private val collector: SendingCollector<Any?>,
    private val semaphore: Semaphore
) {

    suspend fun run() {
        try {
            flow.collect(collector)
        } finally {
            // The permit is released in finally, so it is returned even when collection throws or
            // is cancelled.
            semaphore.release()
        }
    }
}
