/*
 * Holds resume state for a SuspendingTask: invokeSuspend stores the unwrapped result, sets the top
 * bit of label, and re-enters owner.execute with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    val owner: SuspendingTask,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var target: SuspendingTask? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.execute(this)
    }
}
