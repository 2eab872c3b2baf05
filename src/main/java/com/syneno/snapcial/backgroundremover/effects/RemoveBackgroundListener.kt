/*
 * Forwards the background-removed signal onto the activity's UI thread by posting
 * RemoveBackgroundRunnable with the activity and the value 8.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.backgroundremover.util.RemoveBackground

import pelroro.RemoveBackgroundRunnable

class RemoveBackgroundListener(private val activity: BackgroundMoreOptionsActivity) :
    RemoveBackground {
    override fun onBackgroundRemoved() {
        activity.runOnUiThread(RemoveBackgroundRunnable(activity, 8))
    }
}
