/*
 * Keeps the state of FlowCatchHelper.catchImpl between suspensions: the step to resume in label,
 * the resumption Result in result and a Throwable in error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state for FlowCatchHelper.catchImpl.
class ErrorHandlingContinuation(
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null
    var error: Throwable? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumption, while the low bits still hold the step.
        label = label or Int.MIN_VALUE
        return FlowCatchHelper.catchImpl(null, null, null, this)
    }
}
