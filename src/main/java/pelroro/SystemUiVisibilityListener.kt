/*
 * Listens for system UI visibility changes and re-applies the flag value 5894 to the decor view
 * whenever the reported visibility has bit value 4 clear. kind picks a branch tied to the
 * onboarding or splash activity, and both branches run the same check.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.activity.OnBoardingActivity
import com.syneno.snapcial.activity.SplashActivity

class SystemUiVisibilityListener(
    private val kind: Int,
    private val decorView: View
) : View.OnSystemUiVisibilityChangeListener {

    override fun onSystemUiVisibilityChange(visibility: Int) {
        when (kind) {

            0 -> {

                var index = OnBoardingActivity.INITIAL_INDEX

                // Only this single bit is tested; other bits in visibility do not affect the
                // reset.
                if ((visibility and 4) == 0) {
                    decorView
                        .systemUiVisibility = 5894
                }

            }

            else -> {

                var index = SplashActivity.DUMMY_INDEX

                if ((visibility and 4) == 0) {
                    decorView
                        .systemUiVisibility = 5894
                }

            }

        }
    }

}
