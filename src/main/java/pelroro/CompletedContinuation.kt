package pelroro

import kotlinx.coroutines.CancelHandler

/**
 * Completed state of a continuation: its result, cancel handler and cancellation cause.
 */
data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
