/*
 * A continuation for SubscribedFlowCollector.onSubscription that holds the collector, safe
 * collector, value and state across suspensions. On resume it stores the result, sets state's sign
 * bit and calls onSubscription again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.SubscribedFlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

internal class FlowCollectContinuation5(
    private val outerCollector: SubscribedFlowCollector<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var collector: SubscribedFlowCollector<*>? = null
    var safeCollector: SafeCollector<*>? = null
    var value: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result.value
        this.state = this.state or Int.MIN_VALUE
        return (outerCollector::onSubscription as (Continuation<Any?>) -> Any?)(this)
    }
}
