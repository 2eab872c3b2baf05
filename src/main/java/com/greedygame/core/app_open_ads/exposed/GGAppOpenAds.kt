package com.greedygame.core.app_open_ads.exposed

import com.greedygame.core.app_open_ads.core.GGAppOpenAdsImpl

/**
 * This class is responsible for exposing the APIs necessary for AppOpen Ads
 */
public class GGAppOpenAds private constructor() {
    private val coreImpl = GGAppOpenAdsImpl.coreImpl

    public companion object {
        /**
         * Created when the companion initialises; the private constructor stops other instances
         * being made.
         */
        private val INSTANCE = GGAppOpenAds()
    }
}
