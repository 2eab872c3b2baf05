/*
 * Starts the GlassCollage screen with the selected photos' ids and orientations once an
 * interstitial ad closes. Both callbacks send the same intent and then call
 * MainActivity.postDelayedAction.
 */
package com.syneno.snapcial

import android.content.Intent
import com.syneno.snapcial.glasseffects.GlassCollage
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenGlassCollageListener(
    private val activity: MainActivity,
    private val photoIds: LongArray,
    private val orientations: IntArray
) : ListenerInterstitialAdsManager {

    override fun onFirstAdClosed() {
        // Each callback gets a new main-dispatcher scope, and the start request and
        // postDelayedAction run in that order on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            activity.startActivity(
                Intent(activity, GlassCollage::class.java)
                    .putExtra("photo_id_list", photoIds)
                    .putExtra("photo_orientation_list", orientations)
            )
            MainActivity.postDelayedAction()
        }
    }

    override fun onSecondAdClosed() {
        CoroutineScope(Dispatchers.Main).launch {
            activity.startActivity(
                Intent(activity, GlassCollage::class.java)
                    .putExtra("photo_id_list", photoIds)
                    .putExtra("photo_orientation_list", orientations)
            )
            MainActivity.postDelayedAction()
        }
    }
}
