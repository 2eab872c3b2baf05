package com.syneno.snapcial.snapcialads.adslistener

/**
 * Interstitial callbacks: shown, failed, closed and clicked. Implementers override the events
 * they need; the others do nothing.
 */
public interface InterstitialAdsListener {
    public fun onAdShown() {}
    public fun onAdFailed() {}
    public fun onAdClosed() {}
    public fun onAdClicked() {}
}
