package com.syneno.jobs

import com.syneno.OfflineAds
import com.syneno.getOfflineAdUnitId
import com.syneno.isOfflineAdEnabled

/**
 * The offline unit that stands in for an ad format ("native", "banner", "full_screen") when the
 * live-ads table has no row for the placement (old MainActivity).
 */
private fun defaultUnit(format: String): OfflineAds? = when (format) {
    "native" -> OfflineAds.OFFLINE_NATIVE_HOME_TOP
    "banner" -> OfflineAds.OFFLINE_BANNER
    "full_screen" -> OfflineAds.OFFLINE_FULL_SCREEN
    else -> null
}

/** Whether the offline table holds the format's unit. */
fun hasDefaultAdId(format: String): Boolean = defaultUnit(format)?.isOfflineAdEnabled() == true

/** The format's offline ad unit id, "" when there is none. */
fun getDefaultAdId(format: String): String = defaultUnit(format)?.getOfflineAdUnitId() ?: ""
