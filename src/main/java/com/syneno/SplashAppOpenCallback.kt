/*
 * Clears the shared splashAppOpenAd when the shown app-open ad is dismissed or fails to show, then
 * calls onResult with false in both cases.
 */
package com.syneno

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class SplashAppOpenCallback(private val onResult: (Boolean) -> Unit) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        splashAppOpenAd = null
        onResult(false)
    }
    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        splashAppOpenAd = null
        onResult(false)
    }
}
