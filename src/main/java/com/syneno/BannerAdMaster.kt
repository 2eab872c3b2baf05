package com.syneno

/**
 * Banner placements loaded by loadAdaptiveBanner(BannerAds, BannerAdMaster), each with the offline
 * unit it is served from.
 */
enum class BannerAdMaster(val offlineAd: OfflineAds) {
    SPLASH_2_BANNER(OfflineAds.OFFLINE_BANNER_LANGUAGE)
}
