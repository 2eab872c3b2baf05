/*
 * Runs one of two WorkManager actions chosen by kind. Kind 0 detaches a listener from a constraint
 * controller's tracker. Any other kind runs a database transaction built from the manager and a
 * work id, then calls Schedulers.schedule.
 */
package pelroro

import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import java.util.UUID

class WorkTaskLambda(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val controller = this.target as BaseConstraintController<Any?>
                val listener = this.argument as `BaseConstraintController$track$1$listener$1`
                val tracker = controller.tracker
                // Removal and the emptiness check share the tracker lock, so tracking stops only
                // when the last listener is removed.
                synchronized(tracker.lock) {
                    val removed = tracker.listeners.remove(listener)
                    if (removed && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            else -> {
                val manager = this.target as WorkManagerImpl
                val workSpecId = this.argument as UUID
                manager.workDatabase.runInTransaction(TaskRunner(DispatchRunnable3(13, manager, workSpecId), 11))
                // Scheduling happens after runInTransaction returns, so it sees the transaction's
                // committed changes.
                Schedulers.schedule(manager.configuration, manager.workDatabase, manager.schedulers)
            }
        }
    }
}
