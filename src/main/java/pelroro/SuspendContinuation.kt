/*
 * Holds the state for a suspended call into KotlinExtensions.b and re-enters that function when
 * resumed.
 */
package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import retrofit2.KotlinExtensions

class SuspendContinuation(continuation: kotlin.coroutines.Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks label as a resumed call rather than a fresh one.
        label = label or Int.MIN_VALUE
        return KotlinExtensions.b(null, this)
    }
}
