/*
 * Handles splash steps through one Function1, where the type code picks the step. Code 0 launches
 * SplashProCheckLambda in the activity's lifecycle scope. Code 1 starts the consent check when its
 * Boolean is true and opens the next screen when it is false. Any other code finishes the
 * activity.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.activity.SplashActivity
import kotlinx.coroutines.launch

internal class SplashActivityCallback(private val activity: SplashActivity, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                var flag: Boolean = p0 as Boolean
                activity.lifecycleScope.launch(block = SplashProCheckLambda(activity))
            }

            1 -> {
                var flag: Boolean = p0 as Boolean
                if (flag) {
                    SplashActivity.checkConsentAndStart(activity, false)
                } else {
                    activity.openNextScreen()
                }
            }

            else -> {
                // The payload must be an Int, or the cast throws before finish is reached.
                p0 as Int
                activity.finish()
            }
        }
        return Unit
    }
}
