/*
 * Fetches SKU offer records as a persistent background job that needs the network, and upserts
 * each one into Realm as a TB_SKU row. onRun enqueues a request with event_name sku and returns at
 * once. Its finally block then queues BackgroundsJobs without waiting for the response. The
 * callback writes only when the body's code field equals 200, with each array element in its own
 * transaction. An unsuccessful HTTP status or a failure callback writes and logs nothing.
 */
package com.syneno.jobs

import android.util.Log
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.db.table.TB_SKU
import com.syneno.retrofit.defaultApiClient
import com.syneno.snapcial.VApp
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * requireNetwork keeps the job from running while offline, and persist keeps it queued across
 * process restarts.
 */
class GetSkuDetailsJobs : Job(Params(Priority.HIGH).requireNetwork().persist()) {

    override fun onAdded() {

    }

    /**
     * Finishes as soon as the request is enqueued, so the queue treats the job as done before any
     * data arrives.
     */
    @Throws(Throwable::class)
    override fun onRun() {
        try {
            val `object` = JsonObject()
            `object`.addProperty("event_name", "sku")

            // If defaultApiClient returns null, no request is sent, but the finally block still
            // queues the next job.
            val apiClient = defaultApiClient()
            apiClient?.request(`object`)
                ?.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        if (response.isSuccessful()) {
                            // The reads below use org.json getters, which throw JSONException on a
                            // missing key or a wrong type.
                            val `object` = JSONObject(response.body().toString())
                            val code = `object`.getInt("code")

                            if (code == 200) {
                                // Opened only for code 200, and closed in the finally below even
                                // when data is missing.
                                val realm = Realm.getDefaultInstance()
                                try {
                                    val data = `object`.getJSONArray("data")
                                    if (data.length() > 0) {
                                        // Each element is handled on its own, e.g. with three
                                        // entries where the second lacks btn_color, the first and
                                        // third are saved and the second is logged and skipped.
                                        for (i in 0 until data.length()) {

                                            val eobject1 = data.getJSONObject(i)

                                            try {
                                                /** send Data to database realm  */
                                                val category = TB_SKU()
                                                // Any missing string key throws before the row is
                                                // written. enable and bannerenable use getInt, which
                                                // also accepts numeric strings such as "1".
                                                category.setID(eobject1.getString("_id"))
                                                category.setTITLE(eobject1.getString("title"))
                                                category.setTITLE_COLOR(
                                                    eobject1.getString("title_color")
                                                )
                                                category.setCONTENT1(
                                                    eobject1.getString("content1")
                                                )
                                                category.setCONTENT2(
                                                    eobject1.getString("content2")
                                                )
                                                category.setCONTENT3(
                                                    eobject1.getString("content3")
                                                )
                                                category.setCONTENT_COLOR(
                                                    eobject1.getString("content_color")
                                                )
                                                category.setBTN_TEXT(
                                                    eobject1.getString("btn_text")
                                                )
                                                category.setBTN_COLOR(
                                                    eobject1.getString("btn_color")
                                                )
                                                category.setBTN_TEXT_COLOR(
                                                    eobject1.getString("btn_text_color")
                                                )
                                                category.setIMAGE(eobject1.getString("image"))
                                                category.setBANNER(eobject1.getString("banner"))

                                                category.setSKU(eobject1.getString("sku"))
                                                category.setDEFAULT_VALUE(
                                                    eobject1.getString("default_value")
                                                )
                                                category.setVALIDITY(eobject1.getString("validity"))
                                                category.setENABLE(eobject1.getInt("enable"))
                                                category.setDATE(eobject1.getString("date"))
                                                category.setBANNERENABLE(
                                                    eobject1.getInt("bannerenable")
                                                )
                                                // Inserts or replaces by primary key, so a rerun
                                                // refreshes existing SKUs; rows missing from the new
                                                // response are kept.
                                                realm.executeTransaction { it.copyToRealmOrUpdate(category) }
                                            } catch (e: JSONException) {
                                                Log.e("GetSkuDetailsJobs", "JSONException", e)
                                            }

                                        }


                                    }
                                } catch (e: JSONException) {
                                    // Reached when data is missing or is not an array; nothing is
                                    // written.
                                    Log.e("GetSkuDetailsJobs", "JSONException", e)
                                } finally {
                                    realm?.close()
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                    }
                })

        } finally {
            // Runs even if building or enqueuing the request throws.
            VApp.jobManager.addJobInBackground(
                BackgroundsJobs("job")
            )

        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        // Job requirement failed, didn't make it :(
    }

    /**
     * Only exceptions thrown directly in onRun reach this method; exceptions from the response
     * callback do not.
     */
    override fun shouldReRunOnThrowable(
        throwable: Throwable, runCount: Int, maxRunCount: Int
    ): RetryConstraint? {
        // An error occurred in onRun.
        return null
    }
}
