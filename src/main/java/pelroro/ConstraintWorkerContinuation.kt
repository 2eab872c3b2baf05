/*
 * Resumption state for a suspending method of ConstraintTrackingWorker: the fields keep its values
 * across a suspension, and invokeSuspend saves the resumed value, flags state and calls
 * ConstraintTrackingWorker.c again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConstraintWorkerContinuation(
    private val owner: ConstraintTrackingWorker,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var state: Int = 0
    var worker: ConstraintTrackingWorker? = null
    var delegate: ListenableWorker? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit lets the re-entered method tell a resumption from a fresh call.
        this.state = this.state or Integer.MIN_VALUE
        return ConstraintTrackingWorker.c(owner, this)
    }
}
