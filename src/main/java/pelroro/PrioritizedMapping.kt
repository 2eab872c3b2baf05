/*
 * Pairs a from string with a to string and sorts by priority, then by order, both ascending.
 */
package pelroro

class PrioritizedMapping(
    val priority: Int,
    val order: Int,
    val from: String,
    val to: String
) : Comparable<PrioritizedMapping> {

    override fun compareTo(other: PrioritizedMapping): Int {
        val priorityDiff = this.priority - other.priority
        return if (priorityDiff == 0) this.order - other.order else priorityDiff
    }
}
