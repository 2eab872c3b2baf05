/*
 * Handles clicks by type: 0 dismisses the fragment, and 1 dismisses it and then calls its callback
 * with (false, true). Any other value shows a rewarded ad only when the app instance reports one
 * ready; otherwise the click does nothing.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.appInstance
import com.syneno.snapcial.template.fragment.WatchRewardsFragment
import com.syneno.snapcial.template.fragment.`WatchRewardsFragment$onViewCreated$1$3$1`

class WatchRewardsClickListener(private val fragment: WatchRewardsFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }
            1 -> {
                fragment.dismissAllowingStateLoss()
                fragment.callback?.invoke(false, true)
            }
            else -> {
                if (appInstance?.isRewardedAdReady == true) {
                    appInstance?.showRewardedAd(`WatchRewardsFragment$onViewCreated$1$3$1`(fragment), fragment.activity)
                }
            }
        }
    }
}
