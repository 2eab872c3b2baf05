/*
 * Turns the end of an interstitial into opening the spiral effect editor. A closed ad takes the
 * normal path and a failed ad takes the fallback path, with the same activity, item and list
 * captured at construction.
 */
package com.syneno.snapcial

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class EffectsInterstitialListener(
    private val activity: MainActivity,
    val data: GalleryData,
    val opList: ArrayList<GalleryData>
) :
    ListenerInterstitialAdsManager {

    override fun onInterstitialClosed() {
        // The editor launch runs on the Main dispatcher because it drives the activity's result
        // launcher, which belongs to the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            openEffectEditorCoroutine(activity, data, opList)
        }
    }

    override fun onInterstitialFailed() {
        CoroutineScope(Dispatchers.Main).launch {
            openEffectEditorFallbackCoroutine(activity, data, opList)
        }
    }

}
