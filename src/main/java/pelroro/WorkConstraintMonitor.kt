/*
 * Feeds the constraint states tracked for one work spec into a collector built from the listener;
 * monitor suspends until the flow ends or is cancelled.
 */
package pelroro

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec

class WorkConstraintMonitor(
    private val tracker: WorkConstraintsTracker,
    private val workSpec: WorkSpec,
    private val listener: OnConstraintsStateChangedListener
) {
    suspend fun monitor() {
        val flow = tracker.track(workSpec)
        val collector = ConstraintsFlowCollector(listener, workSpec)
        flow.collect(collector)
    }
}
