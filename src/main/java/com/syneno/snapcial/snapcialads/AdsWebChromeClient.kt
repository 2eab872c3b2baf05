/*
 * Fades the ad web view to full opacity over 300 ms, decelerating, and restarts that animation on
 * each page-load progress update.
 */
package com.syneno.snapcial.snapcialads

import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class AdsWebChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        view.animate()
            .alpha(1f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }
}
