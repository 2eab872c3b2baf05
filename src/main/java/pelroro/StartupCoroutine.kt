package pelroro

import com.syneno.snapcial.activity.SplashActivity

/**
 * The splash's start without the consent step (after the version or device checks, or with no
 * validated network): the splash ads start, which go on to the next screen.
 */
class StartupCoroutine(private val activity: SplashActivity) {
    suspend fun invoke() {
        activity.startSplashAds(false)
    }
}
