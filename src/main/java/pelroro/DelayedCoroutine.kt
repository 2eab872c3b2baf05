/*
 * When invoked, suspends while a FramesLatestFetcher, built with the IO coroutine scope, runs its
 * fetch on the IO dispatcher.
 */
package pelroro

import com.syneno.customTabOpen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayedCoroutine {
    suspend operator fun invoke() {
        val isCustomTabOpen = customTabOpen
        withContext(
            Dispatchers.IO
        ) { FramesLatestFetcher(this).fetch() }
    }
}
