/*
 * Reads customTabOpen, then calls closeViewCustomTabOpen() inside withContext on Dispatchers.b,
 * suspending until that call returns.
 */
package pelroro

import com.syneno.customTabOpen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundWarmupCoroutine {
    suspend fun warmUp() {
        val req = customTabOpen
        withContext(Dispatchers.b) {
            closeViewCustomTabOpen()
        }
    }

}
