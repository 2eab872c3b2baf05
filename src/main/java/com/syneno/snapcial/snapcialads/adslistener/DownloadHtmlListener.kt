/*
 * Callbacks reporting whether an HTML download finished or failed.
 */
package com.syneno.snapcial.snapcialads.adslistener

interface DownloadHtmlListener {
    fun onHtmlReady()
    fun onHtmlFailed()
}
