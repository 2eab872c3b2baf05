/*
 * Holds resume state for a suspended AdIdManagerImplCommon call; on resumption it stores the
 * result and calls AdIdManagerImplCommon.b with itself.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.adid.AdIdManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdIdContinuation(
    val common: AdIdManagerImplCommon,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var label = 0
    var manager: AdIdManagerImplCommon? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets label's sign bit, keeping its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return AdIdManagerImplCommon.b(common, this)
    }
}
