/*
 * Dismisses the activity's progress dialog if one exists, then resumes the stored continuation:
 * with null when the source is "Reward_Premium", otherwise with activity.checkPremium(false).
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import kotlin.coroutines.Continuation

class EffectEditorResumeCoroutine(
    private val activity: BackgroundEffectEditorActivity,
    private val source: String,
    private val safeContinuation: Continuation<Any?>
) {
    suspend fun resume() {
        // dismissAllowingStateLoss does not throw when the activity has already saved its state,
        // which a plain dismiss would.
        activity.progressDialog?.dismissAllowingStateLoss()
        safeContinuation.resumeWith(
            if ("Reward_Premium" == this.source) Result.success(null) else Result.success(
                activity.checkPremium(
                    false
                )
            )
        )
    }
}
