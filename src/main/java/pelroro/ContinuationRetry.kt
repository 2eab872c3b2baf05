/*
 * Continuation that stores the result it resumes with and then re-enters owner.emit, passing a
 * null value and itself.
 */
package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class ContinuationRetry(private val owner: MultiCollector, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits of labelBits unchanged.
        labelBits = labelBits or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
