/*
 * Starts a one-off tracking upload whenever the device is plugged into power. On
 * ACTION_POWER_CONNECTED it builds a OneTimeWorkRequest for AppTrackingWorkManager with no initial
 * delay and enqueues it with WorkManager. Any other action, or a null context, does nothing.
 */
package com.syneno.snapcial

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class ChargingReceiver: BroadcastReceiver() {
    @SuppressLint("RestrictedApi")
    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent?.action == Intent.ACTION_POWER_CONNECTED){
            var mWorkRequest =
                OneTimeWorkRequest.Builder(AppTrackingWorkManager::class.java).setInitialDelay(
                    0, TimeUnit.SECONDS
                ).build()
            if (context != null) {
                WorkManager.getInstance(context).enqueue(mWorkRequest)
            }
        }
    }
}
