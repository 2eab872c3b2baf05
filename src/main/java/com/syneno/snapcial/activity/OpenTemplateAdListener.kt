/*
 * Moves from the editor to template suggestions once an interstitial is done. Both callbacks show
 * a toast saying the image was saved in the folder named by R.string.directory, start
 * TemplateSuggestionActivity with the uri string, an open_filter flag and EditorActivity's own
 * "photo" extra, and then finish EditorActivity.
 */
package com.syneno.snapcial.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.syneno.snapcial.R
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import com.syneno.snapcial.template.TemplateSuggestionActivity

class OpenTemplateAdListener(
    val activity: Activity,
    val uri: Uri?,
    val editorActivity: EditorActivity
) : ListenerInterstitialAdsManager {

    override fun onAdClosed() {
        Toast.makeText(
            activity,
            "Image has been saved to the " +
                    activity.resources.getString(R.string.directory) +
                    " folder.", Toast.LENGTH_LONG
        ).show()
        // FLAG_ACTIVITY_FORWARD_RESULT passes the starting activity's result target on to
        // TemplateSuggestionActivity, so whoever was waiting for a result gets it from there.
        val suggestionIntent = Intent(activity, TemplateSuggestionActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .putExtra(
                "uri",
                uri.toString()
            )
            .putExtra("open_filter", true)
        activity.startActivity(suggestionIntent.putExtra("photo", editorActivity.getIntent().getStringExtra("photo")))
        // Finished after startActivity so that the editor leaves the back stack.
        editorActivity.finish()
    }

    override fun onAdFailed() {
        Toast.makeText(
            activity,
            "Image has been saved to the " +
                    activity.resources.getString(R.string.directory) +
                    " folder.", Toast.LENGTH_LONG
        ).show()
        val suggestionIntent = Intent(activity, TemplateSuggestionActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .putExtra(
                "uri",
                uri.toString()
            )
            .putExtra("open_filter", true)
        activity.startActivity(suggestionIntent.putExtra("photo", editorActivity.getIntent().getStringExtra("photo")))
        editorActivity.finish()
    }
}
