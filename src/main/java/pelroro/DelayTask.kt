package pelroro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayTask {
    /**
     * Runs collageFetcher on the IO dispatcher, off the main thread.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        collageFetcher(0, 500, 0)
    }
}
