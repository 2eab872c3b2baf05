/*
 * After the save interstitial closes or fails, opens LargeImageActivity on the editor's
 * savedImagePath, marked as not a video and flagged Saved, then finishes the editor if
 * finishOnSave is set. Both callbacks run the same steps, so the viewer opens whatever the ad
 * does.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.content.Intent

import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class DuoToneSaveImageListener(val activity: DuoToneEffectEditorActivity): ListenerInterstitialAdsManager {

    override fun onAdClosed() {
        // FLAG_ACTIVITY_FORWARD_RESULT passes any pending result request held by the editor on to
        // the viewer.
        activity.startActivity(
            Intent(activity, LargeImageActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT).putExtra(
                    "iimage",
                    activity.savedImagePath
                ).putExtra("isVideo", false).putExtra(
                    "flag", "Saved"
                )
        )
        // When finishOnSave is false, the editor stays on the back stack behind the viewer.
        if (activity.finishOnSave) {
            activity.finish()
        }
    }

    override fun onAdFailed() {
        activity.startActivity(
            Intent(activity, LargeImageActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT).putExtra(
                    "iimage",
                    activity.savedImagePath
                ).putExtra("isVideo", false).putExtra(
                    "flag", "Saved"
                )
        )
        if (activity.finishOnSave) {
            activity.finish()
        }
    }
}
