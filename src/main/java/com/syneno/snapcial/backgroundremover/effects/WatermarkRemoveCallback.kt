/*
 * Turns watermark-removal outcomes into steps for a suspended caller. Start dismisses the loading
 * dialog and resumes the continuation with null. Success runs BackgroundEffectEditorCoroutine with
 * that continuation. Failure opens the purchase dialog with a PurchaseSuccessHandler. Cancel syncs
 * the ad placement and shows a rewarded ad whose RewardAdCallback carries the same continuation.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.activity.RemoveWatermarkListener
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.launch
import pelroro.BackgroundEffectEditorCoroutine
import pelroro.PurchaseSuccessHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WatermarkRemoveCallback(
    val activity: BackgroundEffectEditorActivity,
    val continuation: Continuation<Any?>,
    val binding: ActivityBackgroundEffectsBinding,
    val adPlacement: String
) : RemoveWatermarkListener {
    override fun onWatermarkRemoveStart() {
        activity.loadingDialog?.dismissAllowingStateLoss()
        // The dialog is dismissed first, so it is gone before the suspended caller continues with
        // a null result.
        continuation.resume(null)
    }

    override fun onWatermarkRemoveSuccess() {
        activity.lifecycleScope.launch {
            BackgroundEffectEditorCoroutine(continuation, activity).run()
        }
    }

    override fun onWatermarkRemoveFailed() {
        activity.showBigPurchaseDialog(
            "${activity::class.java.name}",
            PurchaseSuccessHandler(activity, binding)
        )
    }

    override fun onWatermarkRemoveCancel() {
        // syncPlacement runs before the ad is shown, and the same placement string also serves as
        // the rewarded ad's id.
        syncPlacement(adPlacement)

        // Show rewarded ad
        activity.showRewardedAds(
            adPlacement,
            RewardAdCallback(activity, adPlacement, continuation)
        )
    }
}
