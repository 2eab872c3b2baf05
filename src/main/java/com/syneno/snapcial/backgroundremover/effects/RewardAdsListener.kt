/*
 * Either outcome of the rewarded ad, failing to show or being dismissed with any result, leads to
 * exporting the image.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.snapcialads.RewardedListener

class RewardAdsListener(private val activity: DripEffectEditorActivity) : RewardedListener {
    override fun onFailedToShow() {
        activity.exportImage()
    }

    override fun onDismissed(result: Boolean) {
        activity.exportImage()
    }
}
