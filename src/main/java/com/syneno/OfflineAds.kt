package com.syneno

/**
 * The offline ad units: one row each in the offline ads table (table_ad, adId = key, path = the ad
 * unit id), used when the live-ads table has no row for a placement.
 */
enum class OfflineAds {
    OFFLINE_SPLASH_FULL_SCREEN,
    OFFLINE_SPLASH_APP_OPEN,
    OFFLINE_FULL_SCREEN,
    OFFLINE_REWARDED,
    OFFLINE_REWARDED_INTERSTITIAL,
    OFFLINE_BANNER,
    OFFLINE_BANNER_EDIT,
    OFFLINE_BANNER_BOTTOM_HOME,
    OFFLINE_BANNER_LANGUAGE,
    OFFLINE_BANNER_FAIL,
    OFFLINE_NATIVE_HOME_TOP,
    OFFLINE_NATIVE_BACK,
    OFFLINE_NATIVE_SAVE,
    OFFLINE_NATIVE_LANGUAGE,
    OFFLINE_NATIVE_ONBOARDING_1,
    OFFLINE_NATIVE_ONBOARDING_2,
    OFFLINE_NATIVE_ONBOARDING_3,
    OFFLINE_NATIVE_ONBOARDING_4,
    OFFLINE_NATIVE_ONBOARDING_FULL;

    /** The adId this unit is stored under in the offline ads table. */
    val key: String get() = name
}
