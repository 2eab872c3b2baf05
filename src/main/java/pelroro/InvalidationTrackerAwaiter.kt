/*
 * Wraps the tracker's suspending f call in a named suspend method.
 */
package pelroro

import androidx.room.TriggerBasedInvalidationTracker

class InvalidationTrackerAwaiter(private val tracker: TriggerBasedInvalidationTracker) {

    suspend fun await() {
        tracker.f()
    }
}
