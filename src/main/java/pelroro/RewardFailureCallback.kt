package pelroro

import com.syneno.snapcial.snapcialads.RewardedListener

/**
 * Hands the backup rewarded ad's result (whether the reward was earned) on to the listener of the
 * rewarded ad that failed to load.
 */
class RewardFailureCallback(private val listener: RewardedListener, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(earned: Boolean) {
        listener.onDismissed(earned)
    }
}
