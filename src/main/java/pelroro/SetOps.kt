/*
 * Builds a union in a new LinkedHashSet, copying set first in its iteration order and then adding
 * elements.
 */
package pelroro

import java.util.LinkedHashSet

abstract class SetOps : SetUtils() {
    companion object {
        @JvmStatic
        public fun <T> union(set: Set<T>, elements: Set<T>): LinkedHashSet<T> {
            val collection = elements.size
            // Counting shared elements twice gives an upper bound for presizing.
            val total = (set.size + collection)
            val destination = LinkedHashSet<T>(MapOps.capacityFor(total))
            destination.addAll(set)
            return destination.also { CollectionOps.addAll(elements, it) }
        }

    }

}
