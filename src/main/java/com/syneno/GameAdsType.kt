package com.syneno

/**
 * The in-house game ad formats; setting 79 holds one list of game ids per format (GameAssets).
 */
enum class GameAdsType {
    BANNER,
    NATIVE,
    APP_OPEN,
    FULL_SCREEN
}
