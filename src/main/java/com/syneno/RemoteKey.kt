package com.syneno

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.RemoteKeyUpdater

/**
 * The remote settings the app reads, each under its remote-config key, and the app setting its value
 * is written to. The names are those the code gives these settings where it reads them.
 */
enum class RemoteKey(val key: String, val settingId: Int) {
    autoOpenAppOpenSplashAds("autoOpenAppOpenSplashAds", 101),
    isOpenInterstitialEnabled("isOpenInterstitialEnabled", 107),
    isForcefullyEnabled("isForcefullyEnabled", 108),
    isUpgradeEnabled("isUpgradeEnabled", 111),
    bigPurchaseOffer("bigPurchaseOffer", 129),
    skipPrecheck("skipPrecheck", 132),
    surfaceShownCount("surfaceShownCount", 138),
    bigPurchase("bigPurchase", 140)
}

/** Writes the active remote value of one key into its app setting; a key the config lacks changes nothing. */
fun applyRemoteConfigValue(remoteConfig: FirebaseRemoteConfig, remoteKey: RemoteKey) {
    val value = remoteConfig.getString(remoteKey.key)
    if (value.isNotEmpty()) saveAppSetting(remoteKey.settingId, value)
}

/** Applies the keys of a real-time config update as they arrive. */
class RemoteConfigListener(private val remoteConfig: FirebaseRemoteConfig) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        remoteConfig.activate()
        CoroutineScope(Dispatchers.IO).launch { RemoteKeyUpdater(configUpdate, remoteConfig).update() }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
    }
}
