/*
 * Carries the state of a suspended call on an AbstractFlow across suspension: invokeSuspend stores
 * the resumed value, then calls flow.b again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/** Continuation state for the flow's suspended call; resuming re-enters that call. */
class FlowCollectContinuation6(val flow: AbstractFlow<*>, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result  : Any? = null
    var label = 0
    var collector: SafeCollector<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit flags this object as a resumption, while the low bits still keep
        // the suspension point recorded in label.
        this.label = this.label or Int.MIN_VALUE
        return flow.b(null as FlowCollector<Any>?, this as Continuation<Unit>)
    }
}
