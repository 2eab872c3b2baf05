/*
 * Adapts a ConstraintsState callback: each invoke first calls a(null) on the job built from
 * childJob, then passes the state to producerScope.g.
 */
package pelroro

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

class ConstraintsChannelLambda(childJob: ChildJob, val producerScope: ProducerScope<ConstraintsState>) : (ConstraintsState) -> Unit {
    val job: Job = childJob

    override fun invoke(state: ConstraintsState) {
        job.a(null)
        producerScope.g(state)
    }
}
