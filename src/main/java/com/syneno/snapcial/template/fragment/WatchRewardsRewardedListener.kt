/*
 * Closes the watch-rewards dialog when the rewarded ad fails to show (reporting false, false) or
 * is dismissed (passing isDismissedInCallback first).
 */
package com.syneno.snapcial.template.fragment

import com.syneno.snapcial.snapcialads.RewardedListener

class WatchRewardsRewardedListener(
    private val fragment: WatchRewardsFragment
) : RewardedListener {
    override fun onFailedToShow() {
        fragment.dismissAllowingStateLoss()
        fragment.resultCallback?.invoke(false, false)
    }

    override fun onDismissed(isDismissedInCallback: Boolean) {
        fragment.dismissAllowingStateLoss()
        fragment.resultCallback?.invoke(isDismissedInCallback, false)
    }
}
