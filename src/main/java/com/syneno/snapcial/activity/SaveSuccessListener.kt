/*
 * Completes a successful save after an interstitial. Both callbacks dismiss the fragment, log a
 * FilterScreen event with save set to on_success, show a toast with the save location, start
 * TemplateSuggestionActivity with the saved path, the open_filter flag and EditorActivity's
 * "photo" extra, and finish EditorActivity last.
 */
package com.syneno.snapcial.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.Toast

import com.syneno.snapcial.R
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import com.syneno.snapcial.template.TemplateSuggestionActivity

import org.lasque.tusdk.impl.activity.TuFragment

class SaveSuccessListener(
    val activity: Activity,
    val editorActivity: EditorActivity,
    val path: String,
    val fragment: TuFragment
) : ListenerInterstitialAdsManager {

    override fun onAdClosed() {
        fragment.dismissActivity()
        val bundle = Bundle()
        bundle.putString("save", "on_success")
        editorActivity.firebaseAnalytics.logEvent("FilterScreen", bundle)
        // The toast path is built as "/SD/" + Environment.DIRECTORY_PICTURES + R.string.directory;
        // it is display text only and is not used for the saved file.
        val picturesDir = Environment.DIRECTORY_PICTURES
        Toast.makeText(
            activity,
            "Image has been saved to the /SD/" + picturesDir + activity.resources.getString(R.string.directory) +
                    " folder.", Toast.LENGTH_LONG
        ).show()
        // path goes into the "uri" extra unchanged, and FLAG_ACTIVITY_FORWARD_RESULT hands the
        // starting activity's result target to TemplateSuggestionActivity.
        val suggestionIntent = Intent(activity, TemplateSuggestionActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .putExtra(
                "uri",
                path
            )
            .putExtra("open_filter", true)
        // EditorActivity's original "photo" extra is copied along; if it is absent, a null String
        // extra is put instead.
        activity.startActivity(suggestionIntent.putExtra("photo", editorActivity.getIntent().getStringExtra("photo")))
        editorActivity.finish()
    }

    override fun onAdFailed() {
        fragment.dismissActivity()
        val bundle = Bundle()
        bundle.putString("save", "on_success")
        editorActivity.firebaseAnalytics.logEvent("FilterScreen", bundle)
        val picturesDir = Environment.DIRECTORY_PICTURES
        Toast.makeText(
            activity,
            "Image has been saved to the /SD/" + picturesDir + activity.resources.getString(R.string.directory) +
                    " folder.", Toast.LENGTH_LONG
        ).show()
        val suggestionIntent = Intent(activity, TemplateSuggestionActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .putExtra(
                "uri",
                path
            )
            .putExtra("open_filter", true)
        activity.startActivity(suggestionIntent.putExtra("photo", editorActivity.getIntent().getStringExtra("photo")))
        editorActivity.finish()
    }
}
