/*
 * Opens the collage activity for the chosen template thumbnail once the interstitial ends, whether
 * the ad closed or failed to show.
 */
package com.syneno.snapcial

import com.syneno.gallerylib.adapter.CollageThumb
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class StartFromTemplateAdListener(
    private val activity: MainActivity,
    private val thumb: CollageThumb
) : ListenerInterstitialAdsManager {

    override fun onAdClosed() {
        activity.startCollageActivity(thumb)
    }

    override fun onAdFailed() {
        activity.startCollageActivity(thumb)
    }
}
