package com.syneno.snapcial.snapcialads.adslistener

/**
 * Three separate interstitial callbacks: shown, failed, and closed.
 */
public interface InterstitialAdsListener {
    public fun onAdShown()
    public fun onAdFailed()
    public fun onAdClosed()
}
