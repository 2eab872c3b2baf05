/*
 * Suspending wrapper that calls ConstraintTrackingWorkerKt.a with two null arguments.
 */
package pelroro

import androidx.work.impl.workers.ConstraintTrackingWorkerKt

suspend fun ConstraintWorkerContinuation2() {
    ConstraintTrackingWorkerKt.a(null, null)
}
