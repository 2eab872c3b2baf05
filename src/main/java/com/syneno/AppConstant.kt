package com.syneno

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.view.Window
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Dialog windows get the same immersive full-screen flags as the activities (SpiralRoot), so a
 * dialog showing does not bring the system bars back.
 */
fun Window.launchWindowTask() {
    SpiralRoot.hideSystemUi(this)
}

/**
 * Opens url in a Custom Tab (the browser when no Custom Tabs provider is installed); an empty url
 * or a device without any browser does nothing.
 */
fun openCustomTab(context: Context, url: String) {
    if (url.isEmpty()) return
    try {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
