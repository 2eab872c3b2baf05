// Stand-in for ironSource's com.ironsource.mediationsdk.impressionData.ImpressionData and
// ImpressionDataListener (no ad network here).
package com.ironsource.mediationsdk.impressionData

import org.json.JSONObject

class ImpressionData(val allData: JSONObject?) {
    val adNetwork: String? get() = allData?.optString("adNetwork")?.ifEmpty { null }
    val revenue: Double? get() = allData?.takeIf { it.has("revenue") }?.optDouble("revenue")
}

interface ImpressionDataListener {
    fun onImpressionSuccess(impressionData: ImpressionData)
}
