/*
 * On each new ConstraintsState, invoke reads ConstraintTrackingWorkerKt.a, the WorkManager Logger
 * instance and the WorkSpec's string form.
 */
package pelroro

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorkerKt

class ConstraintsStateLogger(private val workSpec: WorkSpec) {

    suspend fun invoke(newState: ConstraintsState): Unit {
        val tag = ConstraintTrackingWorkerKt.a
        val logger = Logger.get()
        val banner = workSpec.toString()
    }
}
