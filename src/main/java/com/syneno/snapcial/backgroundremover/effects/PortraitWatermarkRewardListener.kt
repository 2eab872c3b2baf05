/*
 * Saves the image whether the rewarded ad failed to show or was dismissed; buildOutputBitmap still
 * decides on the watermark through isRewardEarned.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.snapcialads.RewardedListener

class PortraitWatermarkRewardListener(private val activity: PortraitEffectActivity) : RewardedListener {
    public override fun onFailedToShow() {
        activity.saveFile()
    }

    public override fun onDismissed(p0: Boolean) {
        activity.saveFile()
    }
}
