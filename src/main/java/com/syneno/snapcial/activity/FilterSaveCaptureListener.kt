/*
 * Receives the outcome of a save capture. A failure goes through the "Inter_Save" interstitial,
 * and once that ad closes or fails the listener dismisses the fragment, logs a FilterScreen event
 * with save set to on_failed, shows a toast and ends EditorActivity with RESULT_CANCELED. A
 * success passes the saved path to SaveSuccessRunnable on the UI thread.
 */
package com.syneno.snapcial.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.syneno.snapcial.asyctask.OnCapture
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

import org.lasque.tusdk.impl.activity.TuFragment

import pelroro.SaveSuccessRunnable
import pelroro.showEditorInterstitial

class FilterSaveCaptureListener(
    val activity: Activity,
    val editorActivity: EditorActivity,
    val fragment: TuFragment
) : OnCapture {

    /**
     * Both ad outcomes run the same sequence; logging relies on editorActivity.firebaseAnalytics,
     * which is assigned in EditorActivity.onCreate.
     */
    override fun onCaptureFailed(path: String) {
        val failedAdListener =
            object : ListenerInterstitialAdsManager {
                override fun onAdClosed() {
                    fragment.dismissActivity()
                    val bundle = Bundle()
                    bundle.putString("save", "on_failed")
                    editorActivity.firebaseAnalytics.logEvent("FilterScreen", bundle)
                    Toast.makeText(activity, "onFailed", Toast.LENGTH_SHORT).show()
                    val intent = Intent()
                    editorActivity.setResult(Activity.RESULT_CANCELED, intent)
                    editorActivity.finish()
                }

                override fun onAdFailed() {
                    fragment.dismissActivity()
                    val bundle = Bundle()
                    bundle.putString("save", "on_failed")
                    editorActivity.firebaseAnalytics.logEvent("FilterScreen", bundle)
                    Toast.makeText(activity, "onFailed", Toast.LENGTH_SHORT).show()
                    val intent = Intent()
                    editorActivity.setResult(Activity.RESULT_CANCELED, intent)
                    editorActivity.finish()
                }
            }
        // The editor is closed from the listener's callbacks, not here.
        showEditorInterstitial(activity, "Inter_Save", failedAdListener)
    }

    /**
     * runOnUiThread runs the runnable at once when already on the UI thread, and otherwise posts
     * it there.
     */
    override fun onSuccess(path: String) {
        activity.runOnUiThread(
            SaveSuccessRunnable(activity, editorActivity, path, fragment)
        )
    }
}
