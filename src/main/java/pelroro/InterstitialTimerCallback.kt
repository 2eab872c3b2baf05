/*
 * Resets an InterstitialAdsManager for the Inter_Timer placement, and kind chooses the steps.
 * Every kind clears showing, requests the placement again and runs the callback. Kinds 0 and other
 * also drop the loaded ads. Kind 0 then clears pendingCallback. Kind 1 syncs the placement first
 * and resets timerExpired.
 */
package pelroro

import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.snapcialads.InterstitialAdsManager

internal class InterstitialTimerCallback(
    private val kind: Int,
    private val manager: InterstitialAdsManager,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                manager.customAds = null
                manager.ironSourceInterstitial = null
                manager.showing = false
                manager.requestPlacement("Inter_Timer")
                callback.invoke()
                manager.pendingCallback = null
            }
            1 -> {
                syncPlacement("Inter_Timer")
                manager.timerExpired = false
                manager.showing = false
                manager.requestPlacement("Inter_Timer")
                callback.invoke()
            }
            else -> {
                manager.customAds = null
                manager.ironSourceInterstitial = null
                manager.showing = false
                manager.requestPlacement("Inter_Timer")
                callback.invoke()
            }
        }
    }
}
