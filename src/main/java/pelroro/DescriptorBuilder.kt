package pelroro

import com.syneno.snapcial.activity.OnBoardingActivity

/**
 * One callback shared by several call sites; [kind] selects what is done with [owner].
 */
class DescriptorBuilder(
    private val owner: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The splash ad shown at the end of onboarding was closed (or none was shown).
            15 -> (owner as OnBoardingActivity).completeOnboarding()
        }
    }
}
