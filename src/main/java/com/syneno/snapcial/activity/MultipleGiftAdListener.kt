/*
 * Interstitial listener that closes the multi-edit editor flow when the ad ends. Both callbacks
 * finish the fragment's host activity, dismiss the fragment with its animation, then finish the
 * BeautyActivity held in `instance` if it is not already finishing. requireActivity throws if the
 * fragment has come off its activity by then.
 */
package com.syneno.snapcial.activity

import com.syneno.snapcial.activity.BeautyActivity.Companion.instance
import com.syneno.snapcial.activity.BeautyActivity.ExtendTuEditMultipleFragment
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class MultipleGiftAdListener(
    private val fragment: ExtendTuEditMultipleFragment,
) : ListenerInterstitialAdsManager {

    override fun onAdDismissed() {
        val fragmentActivity = fragment.requireActivity()
        fragmentActivity.finish()
        fragment.dismissActivityWithAnim()

        // The isFinishing check skips the finish when `instance` is already closing, for example
        // when it is the host activity just finished above.
        val activity = instance
        if (activity != null) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /**
     * Runs the same teardown as onAdDismissed, whichever of the two callbacks the ad manager
     * fires.
     */
    override fun onAdClosed() {
        val fragmentActivity = fragment.requireActivity()
        fragmentActivity.finish()
        fragment.dismissActivityWithAnim()

        val activity = instance
        if (activity != null) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }


}
