/*
 * Compares each incoming int array with the one held in a shared reference and emits the set of
 * keys whose mapped positions changed. The first array, with nothing stored yet, emits every key.
 */
package pelroro

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Emits the keys whose tracked values differ from the previously collected values.
class ChangedKeysCollector(
    private val previousValues: Ref.ObjectRef<IntArray?>,
    private val downstream: FlowCollector<Set<String>>,
    private val keys: Array<String>,
    private val indices: IntArray,
) : FlowCollector<IntArray> {
    private val enabled = true

    override suspend fun emit(values: IntArray) {
        val previous = previousValues.element
        if (previous == null) {
            if (enabled) {
                downstream.emit(keys.toSet())
            }
        } else {
            val changedKeys = ArrayList<String>()
            keys.forEachIndexed { index, key ->
                if (previous[indices[index]] != values[indices[index]]) {
                    changedKeys.add(key)
                }
            }
            if (changedKeys.isNotEmpty()) {
                downstream.emit(changedKeys.toSet())
            }
        }

        // The stored array is replaced even when no key changed, so the next comparison is against
        // the latest values. Only the reference is kept, so changing the array's contents later
        // would change future comparisons.
        previousValues.element = values
    }
}
