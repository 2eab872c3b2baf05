/*
 * Collects each emitted inner flow in its own coroutine under the producer scope and forwards its
 * items to the sending collector. emit suspends until the semaphore has a free permit, which caps
 * how many inner flows run at once. The finally block returns the permit even on failure or
 * cancellation.
 */
package pelroro

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class SemaphoredFlowCollector(
    val job: Job?,
    val semaphore: Semaphore,
    val producerScope: ProducerScope<*>,
    val sendingCollector: SendingCollector<Any?>
) : FlowCollector<Flow<Any?>> {
    override suspend fun emit(value: Flow<Any?>) {
        job?.ensureActive()
        semaphore.acquire()
        producerScope.launch {
            try {
                value.collect(sendingCollector)
            } finally {
                semaphore.release()
            }
        }
    }
}
