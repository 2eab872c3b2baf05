/*
 * Holds the suspended state for FilteringCollector.e. On resume it stores the result, sets label's
 * sign bit and calls owner.e again with null and this continuation, so e gets its saved fields
 * back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreContinuation(
    val owner: FilteringCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var source: FilteringCollector? = null
    var arg: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.e(null, this)
    }
}
