/*
 * Suspends while forwarding the tracking worker, the wrapped worker, the constraints tracker and
 * the work spec, unchanged and in that order, to ConstraintTrackingWorker.b, and returns its
 * nullable Result.
 */
package pelroro

import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker

internal suspend fun constraintWorkerLambda(
    constraintTrackingWorker: ConstraintTrackingWorker,
    listenableWorker: ListenableWorker,
    workConstraintsTracker: WorkConstraintsTracker,
    workSpec: WorkSpec
): ListenableWorker.Result? = ConstraintTrackingWorker.b(
    constraintTrackingWorker,
    listenableWorker,
    workConstraintsTracker,
    workSpec
)
