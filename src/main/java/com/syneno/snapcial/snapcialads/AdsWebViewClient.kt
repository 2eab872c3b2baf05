/*
 * Handles the interstitial's web view: a load error hides it, and every link is handed to another
 * app instead of loading inside the view.
 */
package com.syneno.snapcial.snapcialads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.FileUriExposedException
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

internal class AdsWebViewClient(private val ads: CustomInterstitialAds) :
    WebViewClient() {
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // INVISIBLE hides the failed page but keeps the view's space in the layout.
        ads.binding.webView.visibility = View.INVISIBLE
    }

    @Suppress("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            ads.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: FileUriExposedException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // True stops the web view from loading the URL itself, even when no app could open it.
        return true
    }
}
