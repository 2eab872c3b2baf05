/*
 * Holds resume state for a suspending call, passing itself back to the owner's e method on every
 * resume.
 */
package pelroro

import android.database.sqlite.SQLiteDatabase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for a suspended call on the room connection owner. */
class RoomTransactionContinuation(
    private val owner: androidx.room.coroutines.b,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Read and updated across suspensions.
     */
    var label: Int = 0
    var connection: androidx.room.coroutines.b? = null
    var database: SQLiteDatabase? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the label's lower bits.
        this.label = this.label or Int.MIN_VALUE
        return owner.e(null, null, this)
    }
}
