/*
 * Waits two seconds on the splash screen, then calls showAdOrStart with false.
 */
package pelroro

import com.syneno.snapcial.activity.SplashActivity
import kotlinx.coroutines.delay

suspend fun splashDelayCoroutine(activity: SplashActivity) {
    delay(2000L)
    activity.showAdOrStart(false)
}
