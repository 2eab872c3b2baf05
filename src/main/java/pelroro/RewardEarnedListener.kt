/*
 * Marks the RewardedManager's reward as granted once the user earns it. Every kind value sets the
 * same flag, and the reward item is not read.
 */
package pelroro

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.syneno.snapcial.snapcialads.RewardedManager

class RewardEarnedListener(
    val manager: RewardedManager,
    val kind: Int,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) =
        if (kind == 0) {
            manager.rewardGranted = true
        } else {
            manager.rewardGranted = true
        }
}
