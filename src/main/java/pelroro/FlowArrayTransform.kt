/*
 * Applies a two-argument suspend transform to values[0] and values[1] and emits the result.
 */
package pelroro

import kotlinx.coroutines.flow.FlowCollector

class FlowArrayTransform(private val transform: (suspend (Any?, Any?) ->Any?)?) {

    suspend fun run(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val a0 = values[0]
        val a1 = values[1]
        collector.emit(transform!!.invoke(a0, a1))
    }

}
