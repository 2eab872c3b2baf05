/*
 * Callback for the splash activity that takes a loaded flag and a message; the kind chooses which
 * branch runs.
 */
package pelroro

import com.syneno.snapcial.activity.SplashActivity

class SplashCallback(
    private val activity: SplashActivity,
    private val kind: Int
) : (Boolean, String) -> Unit {
    override fun invoke(loaded: Boolean, message: String) {
        when (kind) {
            // For kind 0, true opens the next screen and false calls showAdOrStart(true); any
            // other kind opens the next screen.
            0 -> { if (loaded) activity.openNextScreen() else activity.showAdOrStart(true) }
            else -> { activity.openNextScreen() }
        }
    }
}
