/*
 * Handles the splash interstitial load result. Success stores the ad in interstitialAd. Failure
 * clears that field, runs the callback and retries through loadInterstitialAd with the cap on.
 * Both paths report progress 85, and the callback runs only on failure.
 */
package com.syneno.snapcial.activity

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class LoadingFullCallback(private val activity: SplashActivity, private val callback: () -> Unit) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        activity.updateProgress(85)
        loadAdError.toString()
        activity.interstitialAd = null
        callback.invoke()
        activity.loadInterstitialAd(true)
    }
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.updateProgress(85)
        activity.interstitialAd = interstitialAd
    }
}
