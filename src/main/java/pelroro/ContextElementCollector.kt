/*
 * Folds over a coroutine context, switching each ThreadContextElement into accumulator.context and
 * recording its previous state and the element itself in parallel arrays of the accumulator.
 */
package pelroro

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

internal class ContextElementCollector : Lambda<ContextAccumulator?>(2),
    (ContextAccumulator?, CoroutineContext.Element?) -> ContextAccumulator? {
    override operator fun invoke(accumulator: ContextAccumulator?, contextElement: CoroutineContext.Element?): ContextAccumulator? {
        val element: CoroutineContext.Element? = contextElement
        // Other elements return the accumulator untouched, and a thread element requires a
        // non-null accumulator.
        if (element is ThreadContextElement<*>) {
            val threadContextElement: ThreadContextElement<*> =
                element as ThreadContextElement<*>
            val oldState: Any? = threadContextElement.updateThreadContext(accumulator!!.context)
            val index = accumulator.index
            // The old state and its element share one index, then index advances. For example, the
            // second thread element fills slot 1 and leaves index at 2.
            accumulator.values[index] = oldState
            accumulator.index = index + 1
            accumulator.elements[index] = threadContextElement
        }
        return accumulator
    }

    companion object {
        val instance: ContextElementCollector = ContextElementCollector()
    }
}
