/*
 * Switches to the main dispatcher and runs a SplashStartCoroutine for the activity, and the caller
 * suspends until that run returns.
 */
package pelroro

import com.syneno.snapcial.activity.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashAdLoader(private val activity: SplashActivity, private val isFromSafeArea: Boolean) {
    suspend fun load() {
        withContext(Dispatchers.Main) {
            SplashStartCoroutine(activity, isFromSafeArea).run()
        }
    }
}
