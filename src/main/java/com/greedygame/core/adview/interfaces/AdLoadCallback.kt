package com.greedygame.core.adview.interfaces

import com.greedygame.core.adview.modals.AdRequestErrors

/**
 * Adds the display lifecycle events on top of the error-only BaseAdLoadCallback.
 */
internal interface AdLoadCallback : BaseAdLoadCallback {
    /**
     * This callback will be invoked once the ad is shown the user
     */
    fun onAdShown()

    /**
     * Callback when the ad account for any click
     */
    fun onAdClicked()

    /**
     * callback when the ad is closed
     */
    fun onAdClosed()

    /**
     * Callback when the ad is loaded by the ad view
     */
    fun onAdLoaded()

    override fun onAdLoadError(cause: AdRequestErrors)
}
