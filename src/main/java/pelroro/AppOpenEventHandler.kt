/*
 * Handles app-open ad events for an AppOpenManager, and kind decides how the value is read. For
 * kind 0 the value is a ShowAppOpenEvent. Its first two ordinals clear adShowing, then either sync
 * Appopen_Resume when an ad is available or show one from the resolved lineup. Ordinal 2 sets
 * adShowing. Any other kind reads a Boolean.
 */
package pelroro

import com.syneno.ShowAppOpenEvent
import com.syneno.appOpenPending
import com.syneno.isAppOpenAdAvailable
import com.syneno.isGameAdEnabled
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.jobs.syncPlacement
import com.syneno.resolveAdsList
import com.syneno.snapcial.snapcialads.AppOpenManager
import kotlin.NoWhenBranchMatchedException

internal class AppOpenEventHandler(
    private val kind: Int,
    private val manager: AppOpenManager,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as ShowAppOpenEvent
                when (event.ordinal) {
                    0, 1 -> {
                        manager.adShowing = false
                        if (isAppOpenAdAvailable()) {
                            syncPlacement("Appopen_Resume")
                        } else {
                            val lineupName = resolveAdsList(manager.application, "Appopen_Resume")
                            manager.showAppOpenFromConfig(lineupName)
                        }
                    }
                    2 -> manager.adShowing = true
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Only false acts: it marks the app-open pending when game ads are enabled for the
                // placement, or else loads configs and shows an ad.
                if (!(value as Boolean)) {
                    val gameAdSwitch = isGameAdEnabled("Appopen_Resume")
                    if (gameAdSwitch) {
                        appOpenPending = true
                    } else {
                        val adConfigs = loadAdsForPlacement(manager.application, "Appopen_Resume")
                        manager.showAppOpenFromConfig(adConfigs)
                    }
                }
            }
        }
    }
}
