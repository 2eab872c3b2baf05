package com.ironsource

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

/**
 * Wraps a [LevelPlayImpressionDataListener] as an [ImpressionDataListener] and forwards
 * impressions to it.
 *
 * @property listener the user's implementation of [LevelPlayImpressionDataListener].
 */
internal class LevelPlayImpressionForwarder(val listener: LevelPlayImpressionDataListener) :
    ImpressionDataListener {

    /**
     * Two wrappers around the same listener compare equal, so a fresh wrapper matches one made
     * earlier.
     */
    override fun equals(other: Any?): Boolean {
        // Compare only the inner listeners.
        return listener == (other as? LevelPlayImpressionForwarder)?.listener
    }

    /**
     * Kept consistent with equals by hashing only the wrapped listener.
     */
    override fun hashCode(): Int {
        return listener.hashCode()
    }

    override fun onImpressionSuccess(impressionData: ImpressionData) {
        // Impressions without raw data are dropped, so the listener is never called with null
        // data.
        val rawImpressionData = impressionData.allData ?: return
        val publicImpressionData = LevelPlayImpressionData(rawImpressionData)
        listener.onImpressionSuccess(publicImpressionData)
    }
}
