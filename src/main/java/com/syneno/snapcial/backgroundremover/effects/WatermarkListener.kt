package com.syneno.snapcial.backgroundremover.effects

import com.syneno.jobs.onRewardRequested
import com.syneno.snapcial.activity.RemoveWatermarkListener

/**
 * Handles the watermark dialog choices for the given data value.
 */
class WatermarkListener(private val activity: DripEffectEditorActivity, private val data: String) : RemoveWatermarkListener {

    override fun onContinue() {
        activity.exportImage()
    }

    override fun onCancel() {
        // Cancelling offers the reward dialog with no follow-up action.
        activity.showRewardDialog(NoOpUnitAction)
    }

    override fun onWatchAd() {
        // The request is recorded before the rewarded ad is shown.
        onRewardRequested(data)
        activity.showRewardedAd(data,false,RewardAdsListener(activity))
    }

    override fun onDismiss() {
        // Avoids the exception thrown when dismissing after the activity state is saved.
        activity.dialogFragment?.dismissAllowingStateLoss()
    }
}
