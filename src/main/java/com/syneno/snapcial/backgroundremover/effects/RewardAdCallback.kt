/*
 * Bridges a rewarded-ad listener to a suspended caller by holding the ad id and the caller's
 * Continuation. Each outcome launches work in the activity's lifecycle scope and hands that work
 * the same continuation.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.snapcialads.RewardedListener
import kotlinx.coroutines.launch
import pelroro.RewardAdCoroutine
import pelroro.rewardAdFallback
import kotlin.coroutines.Continuation

class RewardAdCallback(
    val activity: BackgroundEffectEditorActivity,
    val adId: String,
    val continuation: Continuation<Any?>
) : RewardedListener {
    override fun onFailedToShow() {
        activity.lifecycleScope.launch {
            activity.rewardAdFallback(adId, continuation)
        }
    }

    override fun onDismissed(executed: Boolean) {
        activity.lifecycleScope.launch {
            // The executed flag from the dismissal is passed through unchanged, so
            // RewardAdCoroutine decides what a completed or skipped ad means.
            RewardAdCoroutine(executed, continuation, activity, adId).invoke()
        }
    }
}
