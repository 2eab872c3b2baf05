package pelroro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayTask {
    /**
     * Runs CollageFetcher on the IO dispatcher, off the main thread.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        CollageFetcher(0, 500, 0)
    }
}
