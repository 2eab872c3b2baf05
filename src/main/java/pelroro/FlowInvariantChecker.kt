/*
 * Used as a fold step over an emission context, counting the elements that match the collector's
 * collect context. Job elements are resolved by climbing scope coroutines to the emitting parent,
 * and any mismatch raises an error. Any other element that is not the same instance as the
 * collected one yields Int.MIN_VALUE.
 */
package pelroro

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class FlowInvariantChecker(private val collector: SafeCollector<*>) : Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = collector.collectContext[key]
        if (key === Job) {
            val collectJob = collectElement as Job?
            val emissionParent = transitiveCoroutineParent(element as Job, collectJob)
            return when {
                // When there is no collect job and the walk ends at null, the count stays the
                // same; a matching job adds one.
                emissionParent === collectJob -> if (collectJob == null) count else count + 1
                else -> error("Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $emissionParent, expected child of $collectJob.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
            }
        }
        // Identity, not equality, decides a match, so an equal but distinct element still returns
        // Int.MIN_VALUE.
        if (element !== collectElement) return Int.MIN_VALUE
        return count + 1
    }

    // Climbs through scope coroutines until the collector's job or a non-scope job is reached
    private tailrec fun transitiveCoroutineParent(job: Job?, collectJob: Job?): Job? {
        // Example: an emitting ScopeCoroutine whose parent is the collect job recurses once and
        // returns that collect job, so the check passes.
        if (job == null) return null
        if (job === collectJob) return job
        if (job !is ScopeCoroutine<*>) return job
        return transitiveCoroutineParent(job.parent, collectJob)
    }
}
