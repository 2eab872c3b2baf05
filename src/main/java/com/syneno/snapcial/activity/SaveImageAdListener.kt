/*
 * Interstitial listener for after an edited image has been saved. When the ad ends, either
 * callback shows a toast naming the folder from R.string.directory, opens LargeImageActivity with
 * the saved Uri, and finishes the BeautyActivity. The Uri is passed as a string under "iimage",
 * with "isVideo" set to false and "flag" set to "Saved".
 */
package com.syneno.snapcial.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class SaveImageAdListener(
    private val activity: Activity,
    private val uri: Uri?,
    private val beautyActivity: BeautyActivity
) : ListenerInterstitialAdsManager {
    /**
     * A null `uri` reaches LargeImageActivity as the text "null", because Kotlin's toString on a
     * null value returns that text.
     */
    override fun onAdDismissed() {
        Toast.makeText(
            activity,
            "Image has been saved to the " + activity.resources.getString(R.string.directory) + " folder.",
            Toast.LENGTH_LONG
        ).show()

        // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target on to
        // LargeImageActivity.
        activity.startActivity(
            Intent(activity, LargeImageActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT).putExtra(
                "iimage", uri.toString()
            ).putExtra("isVideo", false).putExtra("flag", "Saved")
        )
        beautyActivity.finish()
    }

    /**
     * Repeats the toast, launch and finish of onAdDismissed.
     */
    override fun onAdClosed() {
        Toast.makeText(
            activity,
            "Image has been saved to the " + activity.resources.getString(R.string.directory) + " folder.",
            Toast.LENGTH_LONG
        ).show()

        activity.startActivity(
            Intent(activity, LargeImageActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT).putExtra(
                "iimage", uri.toString()
            ).putExtra("isVideo", false).putExtra("flag", "Saved")
        )
        beautyActivity.finish()
    }


}
