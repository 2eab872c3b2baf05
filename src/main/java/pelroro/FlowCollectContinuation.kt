/*
 * Holds the suspended state of owner.collect between suspensions: the fields keep its locals, and
 * label keeps its resume point. On resume it stores the result, marks the label and re-enters
 * collect with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(
    private val owner: CollectibleState,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var source: CollectibleState? = null
    var collector: FlowCollector<*>? = null
    var sharedState: SharedState? = null
    var job: Job? = null
    var value: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        owner.collect(null, this)
        // The re-entered collect's return value is dropped; this always reports suspension.
        return COROUTINE_SUSPENDED
    }
}
