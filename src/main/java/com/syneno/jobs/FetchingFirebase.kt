/*
 * Refreshes Firebase Remote Config from a background job that the job queue persists and runs only
 * when a network is available. On run it applies settings that limit fetches to one per hour, then
 * fetches and activates the latest values and ignores the completion result.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FetchingFirebase : Job(fetchingParams()) {

    override fun onAdded() {

    }

    override fun onRun() {

        val mRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        mRemoteConfig.setConfigSettingsAsync(configSettings)

        // Fetch the latest remote values and activate them
        mRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }

    companion object {
        private fun fetchingParams(): Params {

            val priority = Priority.BACKGROUND
            return Params(priority).requireNetwork().persist()
        }
    }
}
