/*
 * Runs the tracker's static b step, and onComplete runs after it whether b returns or throws.
 */
package pelroro

import androidx.room.TriggerBasedInvalidationTracker

class InvalidationSyncJob(
    private val tracker: TriggerBasedInvalidationTracker,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        try {
            TriggerBasedInvalidationTracker.b(tracker)
        } finally {
            onComplete()
        }
    }
}
