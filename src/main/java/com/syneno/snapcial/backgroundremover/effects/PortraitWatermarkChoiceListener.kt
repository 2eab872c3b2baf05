/*
 * Handles the outcomes of the watermark-removal dialog. Success saves at once; cancel syncs the
 * Reward_Watermark placement and shows a rewarded ad whose listener then saves; failure opens the
 * small purchase dialog with a no-op callback; start dismisses the loading dialog.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.activity.RemoveWatermarkListener

class PortraitWatermarkChoiceListener(private val activity: PortraitEffectActivity) : RemoveWatermarkListener {
    public override fun onWatermarkRemoveSuccess() {
        activity.saveFile()
    }

    public override fun onWatermarkRemoveCancel() {
        syncPlacement("Reward_Watermark")
        activity.showRewardedAds("Reward_Watermark", PortraitWatermarkRewardListener(activity))
    }

    public override fun onWatermarkRemoveFailed() {
        activity.showSmallPurchaseDialog(activity::class.java.name) { _, _ -> }
    }

    public override fun onWatermarkRemoveStart() {
        activity.loadingDialog?.dismissAllowingStateLoss()
    }
}
