/*
 * Continuation for a shared-flow collect call. On resume it records the result, marks flags, and
 * calls the shared flow's j again with itself before reporting suspension. The suppression lets
 * this file reach the library's internal SharedFlowImpl and SharedFlowSlot types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.SharedFlowSlot

class SharedFlowCollectContinuation(
    private val sharedFlow: SharedFlowImpl<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var flow: SharedFlowImpl<*>? = null
    var collector: FlowCollector<*>? = null
    var slot: SharedFlowSlot? = null
    var job: Job? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit (Int.MIN_VALUE) and keeps the lower bits of flags as they were.
        flags = flags or Int.MIN_VALUE
        SharedFlowImpl.j(sharedFlow, null, this)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
