package pelroro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [BackgroundInitCoroutine] on [Dispatchers.b] and waits for it to finish.
 */
@Suppress("UNCHECKED_CAST")
suspend fun appConstantsInit() {
    // The cast is unchecked, so a mismatched block fails only when it is invoked.
    withContext(Dispatchers.b, BackgroundInitCoroutine(2, null) as suspend CoroutineScope.() -> Any?)
}
