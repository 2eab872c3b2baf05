/*
 * Resumes the portrait-effect flow once the interstitial ad ends. A closed ad opens the effect
 * through the with-result opener, and a failed ad uses the plain opener. Each callback launches
 * its opener on the main dispatcher.
 */
package com.syneno.snapcial

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PortraitEffectAdListener(
    private val activity: MainActivity,
    private val data: GalleryData
) : ListenerInterstitialAdsManager {
    override fun onAdClosed() {
        // A new Main-dispatcher scope is built for every callback, and nothing here keeps or
        // cancels it.
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            // The trailing () invokes the constructed object itself, so the opener runs inside
            // this coroutine.
            com.syneno.snapcial.OpenPortraitEffectWithResultCoroutine(activity, data)()
        }
    }

    override fun onAdFailed() {
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            com.syneno.snapcial.OpenPortraitEffectCoroutine(activity, data)()
        }
    }
}
