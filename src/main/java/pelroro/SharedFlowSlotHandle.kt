/*
 * Lets a suspended emitter withdraw its queued value from a SharedFlowImpl buffer. dispose locks
 * the flow and clears the slot only if it still holds this handle; it then calls i() on the flow.
 */
package pelroro

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.SharedFlowKt

/**
 * Disposable handle that clears this emitter's slot in the SharedFlow buffer when disposed.
 */
class SharedFlowSlotHandle(
    val flow: SharedFlowImpl<*>,
    val index: Long,
    val value: Any?,
    continuation: CancellableContinuationImpl<*>
) : DisposableHandle {
    val continuation: Continuation<*> = continuation

    override fun dispose() {
        val flowInstance = flow
        synchronized(flowInstance) {
            if (index >= flowInstance.n()) {
                val slots = flowInstance.g!!
                // Masking with size - 1 picks the slot: index 10 with 8 slots gives 10 and 7 = 2.
                if (slots[(index and (slots.size - 1).toLong()).toInt()] === this) {
                    SharedFlowKt.a(slots, index, SharedFlowKt.a)
                    flowInstance.i()
                }
            }
        }
    }
}
