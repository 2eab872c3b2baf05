/*
 * Runs the block, then completes the deferred with its value, or exceptionally with any Throwable
 * it threw, cancellation included.
 */
package pelroro

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.completeDeferred(
    deferred: CompletableDeferred<T>,
    block: suspend CoroutineScope.() -> T,
) {
    val result = runCatching { block() }
    result.exceptionOrNull()?.let { error ->
        deferred.completeExceptionally(error)
    } ?: deferred.complete(result.getOrThrow())
}
