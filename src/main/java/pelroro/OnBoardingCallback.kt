/*
 * Callback with no arguments that completes onboarding on the activity; both branches make the
 * same call.
 */
package pelroro

import com.syneno.snapcial.activity.OnBoardingActivity

class OnBoardingCallback(private val activity: OnBoardingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { activity.completeOnboarding() }
            else -> { activity.completeOnboarding() }
        }
    }
}
