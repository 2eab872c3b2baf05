/*
 * Routes the watermark-removal dialog's outcomes in the editor. Success exports at once, and
 * failure opens the small purchase dialog. Cancelling syncs the placement and shows a rewarded ad
 * whose listener exports afterwards. Start dismisses the loading dialog.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.activity.RemoveWatermarkListener

class WatermarkListener(private val activity: DripEffectEditorActivity, private val data: String) : RemoveWatermarkListener {

    override fun onWatermarkRemoveSuccess() {
        activity.exportImage()
    }

    override fun onWatermarkRemoveFailed() {
        activity.showSmallPurchaseDialog(activity::class.java.name) { _, _ -> }
    }

    override fun onWatermarkRemoveCancel() {
        // The placement named by data is synced before the rewarded ad is requested for that same
        // placement.
        syncPlacement(data)
        activity.showRewardedAds(data, RewardAdsListener(activity))
    }

    override fun onWatermarkRemoveStart() {
        activity.loadingDialog?.dismissAllowingStateLoss()
    }
}
