/*
 * Attaches a listener built from the controller and this producer to the controller's tracker. The
 * add happens under a lock on the tracker's c field. The function then suspends until the producer
 * closes, and WorkTaskLambda then runs with the same controller and listener.
 */
package pelroro

import androidx.work.Logger
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import java.util.Objects
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Registers a listener on the controller's tracker and keeps the channel open until the producer is closed.
suspend fun ProducerScope<*>.trackConstraints(controller: BaseConstraintController<Any?>) {
    val constraintListener = `BaseConstraintController$track$1$listener$1`(controller, this)
    val constraintTracker = controller.a
    synchronized(constraintTracker.c) {
        if (constraintTracker.d.add(constraintListener)) {
            // Only when the add leaves size exactly 1 is e refreshed from a() and c() called.
            // Later listeners get the stored e.
            if (constraintTracker.d.size == 1) {
                constraintTracker.e = constraintTracker.a()
                Logger.get()
                Objects.toString(constraintTracker.e)
                constraintTracker.c()
            }
            constraintListener.a(constraintTracker.e)
        }
    }
    awaitClose(WorkTaskLambda(0, controller, constraintListener))
}
