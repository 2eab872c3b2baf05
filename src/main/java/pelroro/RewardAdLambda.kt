package pelroro

import android.widget.Toast
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Coroutine body that resumes the caller with the ad outcome and dismisses the loading dialog when
 * no ad was found. The continuation must be resumed exactly once on every path.
 */
class RewardAdLambda(private val adFound: Boolean, private val continuation: Continuation<Any?>, private val activity: SpiralEffectEditorActivity, private val placement: String) : suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!adFound) {
            // No ad found for reward
            activity.loadingDialog?.dismissAllowingStateLoss()
            Toast.makeText(
                activity,
                "Rewards Ads Not Found.",
                Toast.LENGTH_LONG
            ).show()
            if (placement != "Reward_Premium") {
                // Not a premium reward: resume the caller with the result without reward
                continuation.resume(activity.loadTemplateCategories(false))
            } else {
                // The "Reward_Premium" placement gets null rather than template categories.
                continuation.resume(null)
            }
            // Returning here keeps the rewarded resume below from running a second time.
            return
        }

        // Ad was found: resume the caller with the rewarded result
        continuation.resume(activity.loadTemplateCategories(true))
    }
}
