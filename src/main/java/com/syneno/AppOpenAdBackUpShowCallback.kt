package com.syneno

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.syneno.snapcial.instance

/**
 * After an app-open ad closes or fails to show, drops it, starts loading the next backup, then
 * runs onDismissCallback.
 */
class AppOpenAdBackUpShowCallback(
    private val onDismissCallback: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // While this stays true, isAppOpenAdAvailable reports false for any newly loaded ad.
        appOpenShowing = true
        appOpenAd = null
        instance?.loadBackupAd("app_open_backup", false)
        onDismissCallback.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        appOpenShowing = true
        appOpenAd = null
        instance?.loadBackupAd("app_open_backup", false)
        onDismissCallback.invoke()
    }
}
