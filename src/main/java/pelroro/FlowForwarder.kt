/*
 * Collects the given flow into a SendingCollector and suspends until the flow completes.
 */
package pelroro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

class FlowForwarder(
    private val flow: Flow<*>,
    private val collector: SendingCollector<Any?>
) {
    suspend fun forward() {
        flow.collect(collector)
    }
}
