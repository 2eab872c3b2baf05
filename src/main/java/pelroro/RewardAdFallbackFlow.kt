/*
 * When no rewarded ad is found, dismisses the loading dialog, shows a toast and resumes the
 * waiting continuation. It resumes with null for Reward_Premium, and otherwise with the loaded
 * template categories.
 */
package pelroro

import android.widget.Toast
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun SpiralEffectEditorActivity.rewardAdFallback(rewardType: String, continuation: Continuation<Any?>) {
    loadingDialog?.dismissAllowingStateLoss()
    Toast.makeText(this, "Rewards Ads Not Found.", Toast.LENGTH_LONG).show()
    if (rewardType == "Reward_Premium") {
        continuation.resume(null)
    } else {
        continuation.resume(SpiralEffectEditorActivity.loadTemplateCategories(this, false))
    }
}
