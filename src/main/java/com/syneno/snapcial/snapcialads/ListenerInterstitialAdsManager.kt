package com.syneno.snapcial.snapcialads

/**
 * Outcome of an interstitial shown for a screen action. Implementers override the events they
 * need; the others do nothing.
 */
interface ListenerInterstitialAdsManager {
    fun onAdClosed() {}
    fun onAdFailed() {}
    fun onAdDismissed() {}
    fun onAdFailedToShow() {}
    fun onAdSkipped() {}
    fun onAdsFailed() {}
    fun onAdsFinished() {}
    fun onFirstAdClosed() {}
    fun onSecondAdClosed() {}
    fun onInterstitialClosed() {}
    fun onInterstitialFailed() {}
}
