/*
 * Reacts to the outcomes of the watermark removal prompt for one category while a caller waits on
 * the continuation. On start it dismisses any loading dialog and resumes the caller with null. On
 * success it runs spiralEffectCoroutine with the same continuation. On failure it shows the small
 * purchase dialog. On cancel it syncs the placement and offers a rewarded ad whose callback
 * carries the continuation forward.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.activity.RemoveWatermarkListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import pelroro.CallbackWrapper2
import pelroro.spiralEffectCoroutine

class SpiralWatermarkRemoveCallback(
    val activity: SpiralEffectEditorActivity,
    val continuation: Continuation<Any?>,
    val categoryId: String
) : RemoveWatermarkListener {
    override fun onWatermarkRemoveStart() {
        activity.loadingDialog?.let {
            it.dismissAllowingStateLoss()
        }
        // The waiting caller resumes with null at start, without waiting for success or failure.
        continuation.resumeWith(Result.success(null))
    }

    override fun onWatermarkRemoveSuccess() {
        val thisActivity = activity
        thisActivity.lifecycleScope.launch { spiralEffectCoroutine(continuation, thisActivity) }
    }

    override fun onWatermarkRemoveFailed() {
        activity.let { a ->
            a.showSmallPurchaseDialog(a::class.java.name, CallbackWrapper2(a, 0))
        }
    }

    override fun onWatermarkRemoveCancel() {
        val id = categoryId
        // syncPlacement runs before the ad is requested, and the same id is passed to the ad
        // callback.
        syncPlacement(id)
        val thisActivity = activity
        thisActivity.showRewardedAds(id, SpiralRewardAdCallback(thisActivity, id, continuation))
    }
}
