/*
 * After an interstitial, whether closed or failed, looks up EditorActivity.instance and calls
 * finish on it, unless no activity is registered or the registered one is already finishing.
 */
package com.syneno.snapcial.activity

import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class FilterExitAdListener : ListenerInterstitialAdsManager {

    override fun onAdClosed() {
        if (EditorActivity.instance != null && !EditorActivity.instance!!.isFinishing) {
            EditorActivity.instance!!.finish()
        }
    }

    override fun onAdFailed() {
        if (EditorActivity.instance != null && !EditorActivity.instance!!.isFinishing) {
            EditorActivity.instance!!.finish()
        }
    }
}
