/*
 * Resumes a suspended caller with the outcome of a rewarded ad in the background effect editor. A
 * continuation may be resumed only once, so each instance should be invoked once.
 */
package pelroro

import android.widget.Toast
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RewardAdCoroutine(
    private val rewarded: Boolean,
    private val continuation: Continuation<Any?>,
    private val activity: BackgroundEffectEditorActivity,
    private val placement: String
) {

    suspend operator fun invoke() {
        // Without a reward, the progress dialog is dismissed and a toast shown. The Reward_Premium
        // placement then resumes with null; any other placement resumes with
        // handleRewardResult(activity, false).
        if (!rewarded) {
            val dialog = activity.progressDialog
            if (dialog != null) {
                dialog.dismissAllowingStateLoss()
            }
            Toast.makeText(activity, "Rewards Ads Not Found.", Toast.LENGTH_LONG).show()
            if (placement != "Reward_Premium") {
                continuation.resume(BackgroundEffectEditorActivity.handleRewardResult(activity, false))
            } else {
                continuation.resume(null)
            }
        } else {
            // A granted reward resumes with handleRewardResult(activity, true) and leaves the
            // dialog untouched.
            continuation.resume(BackgroundEffectEditorActivity.handleRewardResult(activity, true))
        }
    }
}
