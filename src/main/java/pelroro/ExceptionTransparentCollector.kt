/*
 * Wraps another flow collector so that any throwable raised by its emit is stored in the shared
 * holder and then rethrown unchanged; the holder keeps only the latest error.
 */
package pelroro

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Remembers a failure thrown downstream before passing it on.
internal class ExceptionTransparentCollector(
    private val collector: FlowCollector<Any?>,
    private val errorHolder: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (error: Throwable) {
            errorHolder.element = error
            throw error
        }
    }
}
