/*
 * Holds the working values of TriggerBasedInvalidationTracker.d between suspensions: the table
 * names, the current table and its index, a scan position and a pooled connection.
 */
package pelroro

import androidx.room.PooledConnection
import androidx.room.TriggerBasedInvalidationTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for a suspending TriggerBasedInvalidationTracker call. */
internal class InvalidationTrackerContinuation2(
    private val tracker: TriggerBasedInvalidationTracker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultLabel: Int = 0
    var scanIndex: Int = 0
    var tableIndex: Int = 0
    var tableNames: Array<String>? = null
    var tableName: String? = null
    var connection: PooledConnection? = null
    /**
     * On resumption it stores the result, sets the sign bit of resultLabel and re-enters d with
     * null and 0 for its other arguments, passing itself as the continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultLabel = resultLabel or Integer.MIN_VALUE
        return TriggerBasedInvalidationTracker.d(tracker, null, 0, this)
    }
}
