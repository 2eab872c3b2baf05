/*
 * Both interstitial outcomes end the same way here: onAdClosed and onAdFailed dismiss the held
 * fragment first, then report RESULT_CANCELED with an empty Intent and finish EditorActivity, so
 * an ad that fails still closes the editor.
 */
package com.syneno.snapcial.activity

import android.app.Activity
import android.content.Intent

import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

import org.lasque.tusdk.impl.activity.TuFragment

class DismissCancelBackAdListener(
    val fragment: TuFragment,
    val editorActivity: EditorActivity
) : ListenerInterstitialAdsManager {

    override fun onAdClosed() {
        fragment.dismissActivity()
        val intent = Intent()
        editorActivity.setResult(Activity.RESULT_CANCELED, intent)
        editorActivity.finish()
    }

    override fun onAdFailed() {
        fragment.dismissActivity()
        val intent = Intent()
        editorActivity.setResult(Activity.RESULT_CANCELED, intent)
        editorActivity.finish()
    }
}
