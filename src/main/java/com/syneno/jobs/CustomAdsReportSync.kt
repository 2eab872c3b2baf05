/*
 * Reports one custom-ad click to the default API client as a customAdsClick event. The event
 * carries the current customAdsId, the clicked ad's cadId and a day stamp. The request is sent
 * once with no retry, and failures are ignored.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.retrofit.defaultApiClient
import com.syneno.snapcial.snapcialads.customAdsId
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomAdsReportSync(val cadId: String, String: String) : Job(Params(0).requireNetwork().persist()) {
    /**
     * Formatted when the instance is constructed rather than when onRun executes, as yyyy-MM-dd in
     * the English locale.
     */
    private val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().time)

    override fun onRun() {

        val jsonObject = JsonObject()
        jsonObject.addProperty("event_name", "customAdsClick")
        // customAdsId is read at run time, so it holds whatever was last assigned to it, for
        // example by CustomAdsStoreJob.
        jsonObject.addProperty("id", customAdsId)
        jsonObject.addProperty("clickId", cadId)
        jsonObject.addProperty("date", date)

        val service = defaultApiClient()
        service?.post(jsonObject)?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    val jsonData = JSONObject("${response.body()}")
                    jsonData.getInt("code")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })

    }

    override fun onAdded() {}
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null
    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
}
