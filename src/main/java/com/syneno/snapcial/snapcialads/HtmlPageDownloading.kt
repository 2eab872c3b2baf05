/*
 * Saves a web page and the files it links to for offline showing, on an AsyncTask thread.
 * doInBackground takes the page URL as its first parameter and saves the page into outputDir. It
 * then saves each frame and stylesheet collected while saving and hands a Boolean to
 * onPostExecute, which calls the listener.
 */
package com.syneno.snapcial.snapcialads

import android.content.Context
import android.os.AsyncTask
import com.syneno.snapcial.snapcialads.adslistener.DownloadHtmlListener
import java.io.File
import java.io.IOException

internal class HtmlPageDownloading(
    private val context: Context,
    private val outputDir: String,
    private val listener: DownloadHtmlListener
) : AsyncTask<Any?, Any?, Any?>() {
    private val saver = HtmlTagsSaveJsoup()

    override fun doInBackground(vararg strings: Any?): Boolean {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY)
        // The first parameter must be a non-null String: null throws IllegalStateException and any
        // other type throws ClassCastException.
        val startUrl = checkNotNull(strings[0]) as String
        saver.defaultFileName = startUrl.substring(startUrl.lastIndexOf('/') + 1)
        // A URL ending in '/' names no page file to save or find, so the page fails.
        if (saver.defaultFileName.isEmpty()) return false
        val dir = File(outputDir)
        if (!dir.exists() && !dir.mkdirs()) {
            return false
        }
        var success = saver.savePage(startUrl, outputDir, false)
        if (success) {
            // Iterates over a copy, so changes that savePage makes to frameUrls during the loop do
            // not affect it.
            for (url in saver.frameUrls.toList()) {
                saver.savePage(url, outputDir, true)
            }
            for (cssUrl in saver.stylesheetUrls.toList()) {
                val cssFileName = saver.toFileName(cssUrl)
                val file = File(outputDir, cssFileName)
                try {
                    // A stylesheet that fails to fetch or write is logged and skipped; the others
                    // are still saved.
                    val body = checkNotNull(saver.fetchBody(cssUrl))
                    HtmlTagsSaveJsoup.writeFile(file, saver.rewriteCssUrls(body, cssUrl))
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
            for (resource in saver.resourceUrls) {
            }
        }
        // Only the main page's save decides the result; frame and stylesheet failures do not
        // change it.
        return success
    }

    override fun onPostExecute(o: Any?) {
        val result = o as Boolean?
        super.onPostExecute(result)

            if (checkNotNull(result)) {
                listener.onHtmlFailed()
            } else {
                listener.onHtmlReady()
            }

    }
}
