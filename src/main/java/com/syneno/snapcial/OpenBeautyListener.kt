/*
 * Opens the beauty screen for one picked gallery item once an interstitial ad closes. Both
 * callbacks send the same intent, with the item's uri under "path", and then call
 * MainActivity.postDelayedAction.
 */
package com.syneno.snapcial

import android.content.Intent
import com.syneno.snapcial.activity.BeautyActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenBeautyListener(
    private val activity: MainActivity,
    private val data: GalleryData
) : ListenerInterstitialAdsManager {

    override fun onFirstAdClosed() {
        // Dispatchers.Main runs the block on the main thread, queued rather than run inline, in a
        // fresh scope that nothing cancels.
        CoroutineScope(Dispatchers.Main).launch {
            activity.startActivity(
                Intent(activity, BeautyActivity::class.java)
                    .putExtra("path", data.uri)
            )
            MainActivity.postDelayedAction()
        }
    }

    override fun onSecondAdClosed() {
        CoroutineScope(Dispatchers.Main).launch {
            activity.startActivity(
                Intent(activity, BeautyActivity::class.java)
                    .putExtra("path", data.uri)
            )
            MainActivity.postDelayedAction()
        }
    }
}
