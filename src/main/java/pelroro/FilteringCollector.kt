/*
 * Implements drop-while collection. The shared skip flag turns true at the first value that fails
 * the predicate, and after that the predicate is never called again.
 */
package pelroro

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Drops values while the predicate holds, then passes every value on
class FilteringCollector(
    private val skip: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (skip.element) {
            this.downstream.emit(value)
        } else {
            val boolean = this.predicate(value)
            // The first failing value is itself emitted. For example, with the predicate x < 3,
            // the input 1, 2, 5, 1 emits 5, 1.
            if (!boolean) {
                skip.element = true
                this.downstream.emit(value)
            }
        }
    }

}
