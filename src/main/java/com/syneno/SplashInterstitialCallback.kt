/*
 * Clears the shared splashInterstitialAd when the shown interstitial is dismissed or fails to
 * show, then calls onResult with false either way, so both outcomes continue down the same path.
 */
package com.syneno

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class SplashInterstitialCallback(private val onResult: (Boolean) -> Unit) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        splashInterstitialAd = null
        onResult(false)
    }
    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        splashInterstitialAd = null
        onResult(false)
    }
}
