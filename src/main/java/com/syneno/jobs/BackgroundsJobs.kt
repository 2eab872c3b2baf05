/*
 * Downloads background entries from the server into the Backgrounds table when the sync time
 * stored in app setting 71 differs from lastSyncTime. It then records lastSyncTime so later runs
 * skip the download. The request is asynchronous: onRun only enqueues it, and the response is
 * parsed and stored later in the callback. Whatever happens to the request, the finally block may
 * queue a FramesJobs, which lets callers chain the two downloads. Failed calls, non-200 codes and
 * malformed entries are dropped without retry or logging.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastSyncTime
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import com.syneno.snapcial.VApp
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BackgroundsJobs(val pageTag:String) : Job(Params(0).requireNetwork().persist()) {

    val fromPage = true

    override fun onRun() {
        try {
            // Setting 71 holds the time of the last completed download as text. When it is absent,
            // the current clock time is used instead, so a first run compares lastSyncTime against
            // now.
            val time = lastSyncTime

            val syncLong = RoomDatabaseGst.getAppSettingsDao().getValue(71)?.toLong()
                ?: System.currentTimeMillis()

            // Download only when the stored sync time differs from the current one
            if (time != syncLong) {
                // Requests up to 100 items starting at the first one; a single run never asks for
                // a further page.
                val mCloudFrame = JsonObject()
                with(mCloudFrame) {
                    addProperty("skip", 0)
                    addProperty("limit", 100)
                }
                // Setting 55 supplies the base URL; when it is null, the endpoint path is used on
                // its own.
                val url = RoomDatabaseGst.getAppSettingsDao().getValue(55)
                val mApiClient =
                    createApiClient("${url ?: ""}api/background/")
                // enqueue returns at once, so the finally block runs before any response arrives.
                // The follow-up job is queued whether or not this download succeeds, and a null
                // client skips the request silently.
                mApiClient?.post(mCloudFrame)?.enqueue(
                    object : Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if (response.isSuccessful) {
                                val jsonData = JSONObject("${response.body()}")
                                if (jsonData.getInt("code") == 200) {
                                    try {
                                        val results = jsonData.getJSONArray("data")
                                        if (results.length() > 0) {
                                            for (i in 0 until results.length()) {
                                                val item = results.getJSONObject(i)
                                                try {
                                                    val mm = Backgrounds()
                                                    with(mm) {
                                                        // Each item becomes a Backgrounds row tagged with
                                                        // category "4". A missing required key throws
                                                        // JSONException and skips only that item.
                                                        id = item.getString("_id");title =
                                                            item.getString("title");thumbnail =
                                                            item.getString("thumbnail");position =
                                                            item.getInt("position");imagesList =
                                                            item.getString("background_images");enable =
                                                            item.getInt("enable");free =
                                                            item.getInt("is_free");date =
                                                            item.getString("date");category = "4"
                                                        // at_home and is_premium are optional and default to
                                                        // an empty string and 0.
                                                        if (item.has("at_home")) atHome =
                                                            item.getString("at_home") else atHome =
                                                            ""
                                                        premium = if (item.has("is_premium"))
                                                            item.getInt("is_premium")
                                                        else 0
                                                    }
                                                    RoomDatabaseGst.getBackgroundsDao().insert(mm)
                                                } catch (e: JSONException) {
                                                }
                                            }
                                        }
                                        // Saving lastSyncTime under setting 71 makes later runs
                                        // skip the download until lastSyncTime changes. This also
                                        // happens when data is an empty array, but not when data
                                        // is missing.
                                        saveAppSetting(71, "$lastSyncTime")
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
                    })
            }
        }
        finally {
            // fromPage is always true here, so only a pageTag of "page" chains FramesJobs(false,
            // "page"); any other tag queues nothing.
            if(fromPage){
                if(pageTag == "page"){
                    VApp.jobManager.addJobInBackground(FramesJobs(false, "page"))
                }
            }else{
                VApp.jobManager.addJobInBackground(FramesJobs(false, ""))
            }
        }
    }

    override fun onAdded() {}
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null
    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
}
