package com.syneno.snapcial.backgroundremover.effects

import com.syneno.jobs.registerAdRequest
import com.syneno.snapcial.activity.RemoveWatermarkListener
import pelroro.PurchaseCallback

/**
 * Handles the watermark choice. Saving with the watermark and watching an ad both end in saveFile,
 * while cancel only dismisses the loading dialog and leaves the editor open.
 */
class `PortraitEffectActivity$previewSave$1$1$1`(private val activity: PortraitEffectActivity) : RemoveWatermarkListener {
    public override fun onWatermarkRemoveSuccess() {
        activity.saveFile()
    }

    public override fun onWatermarkRemoveCancel() {
        // The ad request is registered before the rewarded ad is shown.
        registerAdRequest("Reward_Watermark")
        activity.showRewardsAds("Reward_Watermark", false, `PortraitEffectActivity$previewSave$1$1$1$onRewardAds$1`(activity))
    }

    public override fun onWatermarkRemoveFailed() {
        activity.showPurchaseDialog(activity::class.java.name, PurchaseCallback(1))
    }

    public override fun onWatermarkRemoveStart() {
        if (activity.loadingFragmentDialog != null) activity.loadingFragmentDialog?.dismissAllowingStateLoss()
    }
}
