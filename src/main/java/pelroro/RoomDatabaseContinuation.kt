/*
 * Continuation frame for a suspending DBUtil call that keeps the database, the block, the
 * transaction flags and the state label across suspensions. On resumption it stores the result and
 * re-enters DBUtil.d with this frame, passing null and false for the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RoomDatabaseContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var database: RoomDatabase? = null
    var block: Function1<Any?, Any?>? = null
    var result: Any? = null
    var inTransaction: Boolean = false
    var readOnly: Boolean = false
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        return DBUtil.d(null, this, null, false, false)
    }
}
