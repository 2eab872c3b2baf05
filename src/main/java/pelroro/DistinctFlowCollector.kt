/*
 * Passes a value downstream only when its keyTransform key is not areEquivalent to the last passed
 * key; a NULL sentinel in the shared previous box means no key yet, so that value passes.
 */
package pelroro

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class DistinctFlowCollector(
    private val source: TransformingFlow,
    private val previous: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val key = source.keyTransform(value)
        val oldKey = previous.element
        if (oldKey === NULL || !source.areEquivalent(oldKey, key)) {
            previous.element = key
            downstream.emit(value)
        }
    }
}
