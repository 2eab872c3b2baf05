/*
 * Suspending wrapper that returns the result of TriggerBasedInvalidationTracker.a called with the
 * tracker and null.
 */
package pelroro

import androidx.room.TriggerBasedInvalidationTracker

class TriggerTrackerContinuation(
    private val tracker: TriggerBasedInvalidationTracker
) {

    suspend fun run(): Any? {
        return TriggerBasedInvalidationTracker.a(tracker, null)
    }
}
