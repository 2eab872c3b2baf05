package com.greedygame.core.app_open_ads.exposed

import com.greedygame.core.interstitial.general.GGInterstitialEventsListener

/**
 * This class is the interface for listening to all the lifecycle events related to the [GGAppOpenAds]
 */
public interface AppOpenAdsEventsListener : GGInterstitialEventsListener
