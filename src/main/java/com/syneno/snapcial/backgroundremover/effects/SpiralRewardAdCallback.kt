/*
 * Connects a rewarded ad back to a suspended caller and carries the continuation and category id
 * into the next step. If the ad fails to show, rewardAdFallback takes over. When the ad is
 * dismissed, RewardAdLambda receives whether the reward was earned. Both run on the activity's
 * lifecycleScope.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.snapcialads.RewardedListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import pelroro.rewardAdFallback
import pelroro.RewardAdLambda

class SpiralRewardAdCallback(
    val activity: SpiralEffectEditorActivity,
    val categoryId: String,
    val continuation: Continuation<Any?>
) : RewardedListener {
    override fun onFailedToShow() {
        val thisActivity = activity
        thisActivity.lifecycleScope.launch { thisActivity.rewardAdFallback(categoryId, continuation) }
    }

    override fun onDismissed(isUserEarnedReward: Boolean) {
        val thisActivity = activity
        thisActivity.lifecycleScope.launch(block = RewardAdLambda(isUserEarnedReward, continuation, thisActivity, categoryId))
    }
}
