/*
 * Extends the library-internal ContinuationImpl, which the file-level Suppress makes reachable. On
 * each resume it hands control back to owner.f with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of androidx.room.coroutines.d.f between resumptions
class RoomTransactionContinuation2(
    private val owner: androidx.room.coroutines.d,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var connection: androidx.room.coroutines.d? = null
    var transaction: RoomTransactionHandle? = null
    var readOnly: Boolean = false
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of labelBits, keeping its lower bits, after storing the raw result for
        // owner.f to read.
        labelBits = labelBits or Int.MIN_VALUE
        return owner.f(false, this)
    }
}
