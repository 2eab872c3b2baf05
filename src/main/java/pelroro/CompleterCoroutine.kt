package pelroro

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.completeWith(
    block: suspend CoroutineScope.() -> Any?,
    completer: CallbackToFutureAdapter.Completer<Any?>
) {
    // Keep the CancellationException clause ahead of the Throwable clause, or a cancelled block
    // would be reported as a failed future.
    try {
        // Get the result of the block and set the result of the completer
        val result = block()
        completer.set(result)
    } catch (cancelException: CancellationException) {
        // If cancelled, set the completer as cancelled
        completer.setCancelled()
    } catch (throwable: Throwable) {
        // Handle any other exceptions and set the error on the completer
        completer.setException(throwable)
    }
}
