/*
 * Shows a locally stored HTML ad full screen in a WebView, filling in values passed with the
 * launching intent before the page loads. onCreate reads the "adsData", "adsUrl" and "name_filter"
 * extras. It parses the file in files/custom_ads named after the URL's last segment with Jsoup,
 * applies each Value as sanitized inner HTML or as an attribute, and loads the result with a file
 * base URL. The WebView starts transparent and fades in once progress is reported, and link taps
 * go to other apps. The back key or the close button broadcasts the name_filter action locally and
 * finishes, and onResume re-applies immersive fullscreen.
 */
package com.syneno.snapcial.snapcialads

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.FileUriExposedException
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syneno.snapcial.databinding.SnapcialInterstitialAdsBinding
import com.syneno.snapcial.snapcialads.pojo.Value
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import java.io.File
import java.io.IOException

class ShowInterstitialAds : AppCompatActivity() {

    /**
     * Action string of the local broadcast sent when the ad closes; it is set from "name_filter"
     * in onCreate and is empty until then.
     */
    private var filterAction: String = ""
    lateinit var binding: SnapcialInterstitialAdsBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the fullscreen ad draw into the display cutout on the short edges of the screen.
        window.attributes.layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // Zero animation ids, so the ad appears without a transition.
        overridePendingTransition(0, 0)
        binding = SnapcialInterstitialAdsBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        // These casts sit outside the try below, so a missing or mistyped extra makes onCreate
        // throw instead of showing an empty ad.
        val dataList = intent.getSerializableExtra("adsData") as ArrayList<Value>
        val adsUrl = intent.getStringExtra("adsUrl") as String
        intent.getStringExtra("cid") as String
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.domStorageEnabled = true
        @Suppress("DEPRECATION")
        binding.webView.settings.saveFormData = false
        filterAction = intent.getStringExtra("name_filter") as String
        // The close button ends the ad the same way as the back key.
        binding.closeAdsNetwork.setOnClickListener { onKeyDown(KeyEvent.KEYCODE_BACK, null) }
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // Kept invisible until onProgressChanged fades it in, so a half-drawn page is not shown.
        binding.webView.alpha = 0f
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                // On a load error the page is hidden; the close button and back key still end the
                // ad.
                binding.webView.visibility = View.INVISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every navigation is handed to an external ACTION_VIEW activity, and NEW_TASK is
                // set because the start comes from the view's context. Returning true keeps the
                // WebView on the ad page. If no app handles the URL, the exception is printed and
                // the tap does nothing.
                val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    view.context.startActivity(viewIntent)
                } catch (ex: FileUriExposedException) {
                    ex.printStackTrace()
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
                return true
            }

        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Runs on each progress update and restarts a 300 ms fade to alpha 1; once alpha
                // is 1, later calls change nothing visible.
                view.animate().alpha(1f).setDuration(300).setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
        try {
            // The ad page is stored under files/custom_ads, named after the last path segment of the URL
            val rootFolder =
                filesDir.toString() + File.separator + "custom_ads" + File.separator
            val path = adsUrl.substring(adsUrl.lastIndexOf('/') + 1)

            val adsFile = File(rootFolder + path)
            val elements = Jsoup.parse(adsFile)
            // Apply each value to the elements selected by its id
            for (item in dataList) {
                // item.id is used as a CSS selector, so "#title" or ".cta" can match zero or many
                // elements. "innerHTML" replaces their children with markup cleaned by the relaxed
                // safelist. Any other attr name is set literally, e.g. attr "src" with data
                // "img.png" on every match.
                if (item.attr == "innerHTML") {
                    elements.select(item.id).html(Jsoup.clean(item.data, Safelist.relaxed()))
                } else {
                    val targetList = elements.select(item.id)
                    val cssRule = item.attr
                    val data = item.data
                    for (ele in targetList) {
                        ele.attr(cssRule, data)
                    }
                }
            }
            binding.webView.loadDataWithBaseURL(
                "file://$rootFolder",
                elements.html(), "text/html", "utf-8", null
            )
        } catch (e: IOException) {
            // A missing or unreadable ad file lands here; the activity stays open with nothing
            // loaded, and back or the close button still closes it.
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Back, from the key or from the close button with a null event, broadcasts filterAction and
     * finishes. Other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.action = filterAction
            // LocalBroadcastManager delivers only inside this process, to receivers registered for
            // filterAction.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so returning to the activity restores fullscreen.
        hideSystemUI()
    }

    private fun hideSystemUI() {
        val decorView = window.decorView
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    companion object {
        const val NO_FLAGS = 0
    }

}
