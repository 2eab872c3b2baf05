/*
 * Sends a story count event asking the server to add 1 to tot_saved, and ignores the reply and any
 * failure.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.retrofit.defaultApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Track Video Template
class VideoTemplateTrack protected constructor() : Job(null) {
    override fun onAdded() {}

    override fun onRun() {
        // story_id is always null here, so the request names no story; the increment object is
        // nested under incr_field.
        val jsonBody = JsonObject().apply {
            val jsonObject = JsonObject()
            jsonObject.addProperty("tot_saved", 1)
            addProperty("event_name", "sm_story_count")
            val storyId: String? = null
            addProperty("story_id", storyId)
            add("incr_field", jsonObject)
        }
        // Nothing is sent if defaultApiClient returns null.
        defaultApiClient()?.request(jsonBody)?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                response.body().toString()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null
    override fun onCancel(cancelReason: Int, th: Throwable?) {}
}
