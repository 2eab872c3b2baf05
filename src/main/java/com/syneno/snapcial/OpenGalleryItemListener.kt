/*
 * Defers opening a gallery item until an interstitial ad closes, then hands the same activity,
 * item and list to one of two top-level helpers, depending on which ad callback fires.
 */
package com.syneno.snapcial

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenGalleryItemListener(
    private val activity: MainActivity,
    private val data: GalleryData,
    private val list: ArrayList<GalleryData>
) : ListenerInterstitialAdsManager {

    override fun onFirstAdClosed() {
        CoroutineScope(Dispatchers.Main).launch {
            openGalleryItemCoroutine(activity, data, list)
        }
    }

    override fun onSecondAdClosed() {
        CoroutineScope(Dispatchers.Main).launch {
            // This second callback calls the fallback helper instead of openGalleryItemCoroutine.
            openGalleryItemFallbackCoroutine(activity, data, list)
        }
    }
}
