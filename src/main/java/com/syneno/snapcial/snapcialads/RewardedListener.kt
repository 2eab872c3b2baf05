/*
 * Outcome of showAds: dismissal with the reward flag, or failure to show.
 */
package com.syneno.snapcial.snapcialads

interface RewardedListener {
    fun onDismissed(result: Boolean)
    fun onFailedToShow()
}
