/*
 * Pairs a tracker with a transaction scope, so that one suspend call passes both to the tracker
 * class's static helper and returns its result.
 */
package pelroro

import androidx.room.TransactionScope
import androidx.room.TriggerBasedInvalidationTracker

class TrackerTransactionAction(
    private val tracker: TriggerBasedInvalidationTracker,
    private val scope: TransactionScope
) {
    suspend fun run(): Any? {
        return TriggerBasedInvalidationTracker.a(tracker, scope)
    }
}
