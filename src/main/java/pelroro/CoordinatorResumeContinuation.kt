// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.datastore.core.MultiProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the resumed value and a flag word for a suspended call on a MultiProcessCoordinator.
 */
class CoordinatorResumeContinuation(
    val coordinator: MultiProcessCoordinator,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultState = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        // Sets the top bit and leaves the lower bits as they were; for example, 0 becomes
        // Int.MIN_VALUE.
        resultState = resultState or Int.MIN_VALUE
        return coordinator.c(null, this)
    }
}
