package pelroro

import android.widget.Toast
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Dismisses the progress dialog and tells the user that no rewarded ad was found, then resumes
 * [continuation]: with null for "Reward_Premium", otherwise with the result of
 * [BackgroundEffectEditorActivity.continueWithoutReward].
 */
suspend fun BackgroundEffectEditorActivity.rewardAdFallback(placement: String?, continuation: Continuation<Any?>) {
            // The dialog may be absent; the safe call skips dismissal.
            progressDialog?.dismissAllowingStateLoss()

            Toast.makeText(this, "Rewards Ads Not Found.", Toast.LENGTH_LONG).show()
            // "Reward_Premium" resumes with null and skips continueWithoutReward. The return stops
            // a second resume, which would throw IllegalStateException.
            if ("Reward_Premium" == placement) {
                continuation.resume(null)
                return
            }
            continuation.resume(BackgroundEffectEditorActivity.continueWithoutReward(this, false))
        }
