/*
 * Saves the suspended state of coordinator.d, including any held FileLock. On resume it stores the
 * result, marks label and calls d again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.datastore.core.MultiProcessCoordinator
import java.nio.channels.FileLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MultiProcessLockContinuation(
    private val coordinator: MultiProcessCoordinator,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var previousState: Any? = null
    var pendingValue: Any? = null
    var fileLock: FileLock? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        // Whatever d returns, a value or a suspension marker, goes straight back to the caller of
        // invokeSuspend.
        return coordinator.d(this, null)
    }
}
