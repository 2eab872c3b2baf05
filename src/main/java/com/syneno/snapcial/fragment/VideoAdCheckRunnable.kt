/*
 * Polls every 250 ms whether the shared rewarded ad is ready, and once it is, hides the spinner,
 * shows the image and enables the button. fragment.retryCount is checked before it is incremented.
 * Starting from 0, the runnable reposts 24 times and gives up on the 25th run, about 6 s in,
 * enabling the button without showing the image.
 */
package com.syneno.snapcial.fragment

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.syneno.snapcial.instance

class VideoAdCheckRunnable(
    private val progressBar: ProgressBar, private val imageView: AppCompatImageView,
    private val button: Button, private val fragment: ViewAllMaterialFragment, private val handler: Handler
) : Runnable
{
    override fun run()
    {
        val isVisible = instance?.isRewardedAdReady() == true
        if (isVisible)
        {
            progressBar.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            button.isEnabled = true
        }
        else
        {
            if (fragment.retryCount >= 24)
            {
                progressBar.visibility = View.GONE
                button.isEnabled = true
            }
            else
            {
                handler.postDelayed(this, 250)
            }
        }
        fragment.retryCount++
    }
}
