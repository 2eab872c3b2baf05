package com.syneno.snapcial.snapcialads

/**
 * Subdirectory of filesDir for downloaded ad assets; download targets and icon load paths both
 * build on it.
 */
const val CUSTOM_ADS_DIR_NAME = "custom_ads";

/**
 * Id of the in-house ad that CustomAdsStoreJob stored last; CustomAdsReportSync reports clicks
 * under it.
 */
var customAdsId: String = ""
