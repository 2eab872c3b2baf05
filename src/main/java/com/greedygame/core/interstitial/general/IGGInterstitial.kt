package com.greedygame.core.interstitial.general

/**
 * This interface exposes method for
 * - initiating the async task of loading the ad
 * - configuring the event listener [GGInterstitialEventsListener]
 * - Checking if any cached ads are available or not
 * - Displaying the cached ad
 */
public interface IGGInterstitial {
    public fun setEventsListener(eventsListener: GGInterstitialEventsListener)
    public fun loadAd()
    /**
     * Reports whether a cached ad is available for show() to display.
     */
    public fun isReady(): Boolean
    public fun show()
}
