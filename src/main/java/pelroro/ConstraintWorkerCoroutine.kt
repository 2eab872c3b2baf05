/*
 * Suspending extension that returns the worker's c call result without changing it.
 */
package pelroro

import androidx.work.impl.workers.ConstraintTrackingWorker

internal suspend fun ConstraintTrackingWorker.constraintTrackingWork(): Any? {
    return this.c()
}
