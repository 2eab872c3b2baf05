/*
 * Reacts to a rewarded ad. A failure to show gives a short toast asking the user to try later. A
 * dismissal starts the material download through StartDownloadRunnable on the UI thread, but only
 * when the reward was earned; otherwise it does nothing.
 */
package com.syneno.snapcial.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.syneno.model.MaterialData
import com.syneno.snapcial.snapcialads.RewardedListener
import pelroro.StartDownloadRunnable

/**
 * The row views and material are passed unchanged to StartDownloadRunnable.
 */
class VideoAdRewardListener(
    private val imageView: ImageView, private val layoutProgress: LinearLayout,
    private val layoutRelative: RelativeLayout, val percentText: AppCompatTextView,
    private val actionText: AppCompatTextView, val progressBar: RoundCornerProgressBar,
    private val material: MaterialData?, private val fragment: ViewAllMaterialFragment
) : RewardedListener
{
    override fun onFailedToShow()
    {
        Toast.makeText(fragment.requireContext(), "Reward Ads Fail.\nPlease try again after some time.", Toast.LENGTH_SHORT).show()
    }

    override fun onDismissed(rewarded: Boolean)
    {
        if (rewarded)
        {
            fragment.requireActivity().runOnUiThread(StartDownloadRunnable(imageView, layoutProgress, layoutRelative, percentText, actionText, progressBar, material, fragment))
        }
    }
}
