/*
 * Holds the locals of TriggerBasedInvalidationTracker.c across suspension points so it can resume
 * where it stopped. invokeSuspend stores the resumption result, sets the sign bit of label and
 * re-enters c with this object, passing null and 0 for the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.room.PooledConnection
import androidx.room.TriggerBasedInvalidationTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state for TriggerBasedInvalidationTracker.c.
class TrackerSyncContinuation(
    val tracker: TriggerBasedInvalidationTracker,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    var ownerTracker: TriggerBasedInvalidationTracker? = null
    var argIndex: Int = 0
    var tableCount: Int = 0
    var versionCount: Int = 0
    var tableNames: Array<String>? = null
    var tableName: String? = null
    var connection: PooledConnection? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return TriggerBasedInvalidationTracker.c(tracker, null, 0, this)
    }
}
