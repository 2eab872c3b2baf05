package com.syneno

/**
 * Sizes of the banners loaded ahead of time: the 55 sdp adaptive banner and the medium rectangle
 * are kept as backups (bannerBackUp), the 300x60 one is the splash fallback banner.
 */
enum class BannerAds {
    MEDIUM_RECTANGLE,
    ADAPTIVE_55_SDP,
    ADAPTIVE_300X60
}
