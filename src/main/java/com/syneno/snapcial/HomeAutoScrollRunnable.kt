/*
 * Each run moves the activity's shared banner index forward by one, wrapping from the last item to
 * 0, scrolls the banner and dots only when there are at least two items, then reposts itself after
 * 5000 ms.
 */
package com.syneno.snapcial

import android.os.Handler
import com.syneno.snapcial.databinding.ActivityHomeBinding

class HomeAutoScrollRunnable(
    private val activity: HomeActivity,
    private val list: ArrayList<*>,
    private val binding: ActivityHomeBinding,
    private val handler: Handler
) : Runnable {
    override fun run() {
        val index = activity.currentAdIndex
        if (index == list.size - 1) {
            activity.currentAdIndex = 0
        } else {
            activity.currentAdIndex += 1
        }
        if (list.size > 1) {
            binding.vp2HomeBanner.smoothScrollToPosition(activity.currentAdIndex)
            activity.selectDot(activity.currentAdIndex)
        }
        handler.postDelayed(this, 5000)
    }
}
