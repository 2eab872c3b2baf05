/*
 * Handles the splash app-open ad load result. Success stores the ad in appOpenAd. Failure runs the
 * callback and asks loadInterstitialAd again with the cap on. Both paths report progress 85, and
 * the callback runs only on failure.
 */
package com.syneno.snapcial.activity

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class LoadingAppOpenCallback(private val activity: SplashActivity, private val callback: () -> Unit) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        loadAdError.toString()
        activity.updateProgress(85)
        callback.invoke()
        activity.loadInterstitialAd(true)
    }
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        activity.updateProgress(85)
        activity.appOpenAd = ad
    }
}
