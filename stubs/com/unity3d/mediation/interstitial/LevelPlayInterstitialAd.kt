// Stand-in for Unity LevelPlay's com.unity3d.mediation.interstitial.LevelPlayInterstitialAd and
// LevelPlayInterstitialAdListener (no ad network here): an ad loads at once; showing it puts up a
// full-screen "Ad" placeholder, reports displayed, and closed when it goes away.
package com.unity3d.mediation.interstitial

import android.app.Activity
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import standin.AdStandIns

interface LevelPlayInterstitialAdListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo)
    fun onAdLoadFailed(error: LevelPlayAdError)
    fun onAdDisplayed(adInfo: LevelPlayAdInfo)
    fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {}
    fun onAdClicked(adInfo: LevelPlayAdInfo) {}
    fun onAdClosed(adInfo: LevelPlayAdInfo) {}
    fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {}
}

class LevelPlayInterstitialAd(val adUnitId: String) {
    private var listener: LevelPlayInterstitialAdListener? = null
    private var ready = false
    private val adInfo get() = LevelPlayAdInfo(adUnitId, "INTERSTITIAL")

    fun setListener(listener: LevelPlayInterstitialAdListener?) {
        this.listener = listener
    }

    /**
     * Every load succeeds here; the real ad loads from ad networks and can call onAdLoadFailed.
     */
    fun loadAd() = AdStandIns.post {
        ready = true
        listener?.onAdLoaded(adInfo)
    }

    fun isAdReady(): Boolean = ready

    @JvmOverloads
    fun showAd(activity: Activity, placementName: String? = null) {
        if (!ready) {
            AdStandIns.post { listener?.onAdDisplayFailed(LevelPlayAdError(adUnitId, 509, "No ads to show"), adInfo) }
            return
        }
        ready = false
        AdStandIns.showFullScreen(
            activity,
            onShown = { listener?.onAdDisplayed(adInfo) },
            onClosed = { listener?.onAdClosed(adInfo) },
            onFailed = { listener?.onAdDisplayFailed(LevelPlayAdError(adUnitId, 510, it), adInfo) },
            onClicked = { listener?.onAdClicked(adInfo) },
        )
    }

    companion object {
        /**
         * Always false here; the real check reports whether the placement has reached its capping
         * limit.
         */
        @JvmStatic
        fun isPlacementCapped(placementName: String): Boolean = false
    }
}
