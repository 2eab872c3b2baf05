/*
 * A continuation that holds the collector, result and label of a suspended first-value flow
 * collection. On resume it stores the result, sets the top bit of label (1 becomes 0x80000001) and
 * re-enters FlowKt.d with itself.
 */
package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.`FlowKt__ReduceKt$first$$inlined$collectWhile$1`

class FirstValueContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var ref: Ref.ObjectRef<Any?>? = null
    var collector: `FlowKt__ReduceKt$first$$inlined$collectWhile$1`? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return FlowKt.d(null, this as Continuation<Any?>)
    }
}
