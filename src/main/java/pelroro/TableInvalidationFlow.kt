/*
 * Passes a ChangedKeysCollector, built around this FlowCollector and the table names and ids, to
 * tracker.i.a. The calls on tracker.h with the same ids bracket that step.
 */
package pelroro

import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.util.DBUtil

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<Set<String>>.collectTableInvalidations(
    tracker: TriggerBasedInvalidationTracker,
    ids: IntArray,
    names: Array<String>
) {
    val anyTableInvalidated = tracker.h.a(ids)
    if (anyTableInvalidated) {
        // When the check is true, InvalidationTrackerAwaiter runs in the context from DBUtil.b and
        // completes before the collector is passed on.
        withContext(DBUtil.b(tracker.a, false), InvalidationTrackerAwaiter(tracker, null))
    }
    try {
        val emitterState = Ref.ObjectRef<Any?>()
        tracker.i.a(
            ChangedKeysCollector(
                emitterState,
                this,
                names,
                ids
            )
        )
    } finally {
        // This runs even if the call above throws or the coroutine is cancelled.
        tracker.h.b(ids)
    }
}
