/*
 * An interstitial listener that ignores close and failure. A click only builds a local Bundle
 * tagging the ad as custom and the click as gallery.
 */
package com.syneno.snapcial.activity

import android.os.Bundle
import com.syneno.snapcial.snapcialads.adslistener.InterstitialAdsListener

class CustomAdsListener : InterstitialAdsListener {

    override fun onAdClosed() {

    }

    override fun onAdFailed() {

    }

    override fun onAdClicked() {

        val bundle = Bundle()
        bundle.putString("ads","custom")
        bundle.putString("click","gallery")

    }
}
