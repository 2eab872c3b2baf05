package pelroro

import com.syneno.customTabOpen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs its task on another dispatcher and waits for it to finish. */
class BackgroundLaunchCoroutine  {
    suspend fun launch() {
        customTabOpen
        // Suspends until the task finishes, then the caller continues on its own dispatcher.
        withContext(Dispatchers.IO) { syncStickers() }
    }
}
