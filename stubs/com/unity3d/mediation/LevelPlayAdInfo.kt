// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlayAdInfo and LevelPlayAdError
// (no ad network here).
package com.unity3d.mediation

/** What is known of a shown or loaded ad. */
class LevelPlayAdInfo(
    val adUnitId: String,
    val adFormat: String,
    val adNetwork: String = "stand-in",
    val revenue: Double = 0.0,
) {
    override fun toString() = "LevelPlayAdInfo(adUnitId=$adUnitId, adFormat=$adFormat, adNetwork=$adNetwork)"
}

class LevelPlayAdError(val adUnitId: String?, val errorCode: Int, val errorMessage: String?) {
    override fun toString() = "LevelPlayAdError(adUnitId=$adUnitId, errorCode=$errorCode, errorMessage=$errorMessage)"
}
