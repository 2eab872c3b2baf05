// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlay, LevelPlayInitRequest,
// LevelPlayConfiguration, LevelPlayInitError and LevelPlayInitListener (no ad network here):
// init succeeds at once.
package com.unity3d.mediation

import android.content.Context
import standin.AdStandIns

object LevelPlay {
    enum class AdFormat { BANNER, INTERSTITIAL, REWARDED, NATIVE_AD }

    /** Tells [initListener] of success on the main thread. */
    @JvmStatic
    fun init(context: Context, initRequest: LevelPlayInitRequest, initListener: LevelPlayInitListener) {
        // Context and request are ignored, and ad quality is always off; the real SDK checks the
        // app key with its servers and can call onInitFailed.
        AdStandIns.post { initListener.onInitSuccess(LevelPlayConfiguration(false)) }
    }
}

class LevelPlayInitRequest private constructor(
    val appKey: String,
    val userId: String?,
    val legacyAdFormats: List<LevelPlay.AdFormat>,
) {
    class Builder(private val appKey: String) {
        private var userId: String? = null
        private var legacyAdFormats: List<LevelPlay.AdFormat> = emptyList()

        fun withUserId(userId: String) = apply { this.userId = userId }
        fun withLegacyAdFormats(legacyAdFormats: List<LevelPlay.AdFormat>) = apply { this.legacyAdFormats = legacyAdFormats }
        fun build() = LevelPlayInitRequest(appKey, userId, legacyAdFormats)
    }
}

class LevelPlayConfiguration(val isAdQualityEnabled: Boolean)

class LevelPlayInitError(val errorCode: Int, val errorMessage: String) {
    override fun toString() = "LevelPlayInitError(errorCode=$errorCode, errorMessage=$errorMessage)"
}

interface LevelPlayInitListener {
    fun onInitFailed(error: LevelPlayInitError)
    fun onInitSuccess(configuration: LevelPlayConfiguration)
}
