// Stand-in for Unity LevelPlay's com.unity3d.mediation.impression.LevelPlayImpressionData and
// LevelPlayImpressionDataListener (no ad network here).
package com.unity3d.mediation.impression

import org.json.JSONObject

/** One impression's data, read from its JSON. */
class LevelPlayImpressionData(val allData: JSONObject) {
    val adUnitId: String? get() = allData.optString("mediationAdUnitId").ifEmpty { null }
    val adNetwork: String? get() = allData.optString("adNetwork").ifEmpty { null }
    val revenue: Double? get() = if (allData.has("revenue")) allData.optDouble("revenue") else null
}

interface LevelPlayImpressionDataListener {
    fun onImpressionSuccess(impressionData: LevelPlayImpressionData)
}
