// Stand-in for ironSource's com.ironsource.mediationsdk.IronSource (no ad network here): the
// activity lifecycle hooks the app forwards.
package com.ironsource.mediationsdk

import android.app.Activity

object IronSource {
    /** The activity that last resumed, as the SDK tracks it. */
    @JvmStatic
    var currentActivity: Activity? = null
        private set

    @JvmStatic
    fun onResume(activity: Activity?) {
        currentActivity = activity
    }

    @JvmStatic
    fun onPause(activity: Activity?) {
        if (currentActivity === activity) currentActivity = null
    }
}
