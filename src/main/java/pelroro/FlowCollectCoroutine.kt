package pelroro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.FlowCollectCoroutine(collector: FlowCollector<Any?>) {
    // No block is ever supplied, so this call fails with a NullPointerException.
    val block: (suspend CoroutineScope.(FlowCollector<Any?>) -> Unit)? = null
    block!!.invoke(this, collector)
}
