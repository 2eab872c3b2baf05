/*
 * Full-screen callback for the backup app-open ad: on dismissal or a failed show it clears
 * appOpenShowing and appOpenAd, starts the next app_open_backup load, then runs onDismissCallback.
 */
package com.syneno

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.syneno.snapcial.instance

class AppOpenAdBackUpShowCallback(
    private val onDismissCallback: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        appOpenShowing = false
        appOpenAd = null
        // Clearing appOpenAd first lets this load pass loadBackupAd's availability check.
        instance?.loadBackupAd("app_open_backup", false)
        onDismissCallback.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        appOpenShowing = false
        appOpenAd = null
        instance?.loadBackupAd("app_open_backup", false)
        onDismissCallback.invoke()
    }
}
