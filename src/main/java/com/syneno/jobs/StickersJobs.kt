/*
 * Fetches the first page of stickers from the server and stores each one locally. It does this
 * only when the app's last sync time differs from the value recorded in setting 64. The job needs
 * network and is persisted by the job queue. onRun compares the two times and posts the request
 * asynchronously. The callback parses the reply, inserts stickers one at a time and then records
 * the sync time, so later runs skip the fetch until that time changes.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastSyncTime
import com.syneno.retrofit.createApiClient
import com.syneno.snapcial.AllLog
import com.syneno.saveAppSetting
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StickersJobs(name: String) : Job(Params(0).requireNetwork().persist()) {

    override fun onAdded() {}

    override fun onRun() {
        val syncTime = lastSyncTime
        val orNull = RoomDatabaseGst.getAppSettingsDao().getValue(64)
        // If setting 64 has never been written, the current clock stands in for it, so the
        // comparison almost surely differs and the fetch goes ahead.
        val prevSyncTime: Long = (orNull?.toLong()) ?: System.currentTimeMillis()
        var back = false
        if (syncTime != prevSyncTime) {
            back = true
        }
        if (!back) return
        // Asks for at most 100 stickers starting at offset 0; only this one page is requested.
        val jsonBody = JsonObject().apply {
            addProperty("skip", 0)
            addProperty("limit", 100)
        }

        val baseUrl = RoomDatabaseGst.getAppSettingsDao().getValue(55)

        // The path is appended straight to setting 55, so a stored base must end with a slash; a
        // missing one leaves only the relative path. If createApiClient returns null, nothing is sent.
        createApiClient((baseUrl ?: "") + "api/sticker/")?.request(jsonBody)?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // The Gson body is turned back into text and reparsed with org.json; a null
                    // body becomes the text null, which fails to parse and is caught below.
                    val jsonObject = JSONObject(response.body().toString())
                    if (jsonObject.getInt("code") == 200) {
                        try {
                            val jsonArray = jsonObject.getJSONArray("data")
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    // Each sticker has its own try, so one item missing a required
                                    // key is skipped while the rest are still inserted.
                                    try {
                                        val sticker = Sticker()
                                        sticker.id = jsonObject.getString("_id")
                                        sticker.title = jsonObject.getString("title")
                                        sticker.thumbnail = jsonObject.getString("thumbnail")
                                        sticker.position = jsonObject.getInt("position")
                                        sticker.imagesList = jsonObject.getString("sticker_images")
                                        sticker.enable = jsonObject.getInt("enable")
                                        sticker.free = jsonObject.getInt("is_free")
                                        // is_premium is optional in the reply and defaults to 0
                                        // when absent.
                                        sticker.premium =
                                            if (jsonObject.has("is_premium")) jsonObject.getInt("is_premium") else 0
                                        sticker.date = jsonObject.getString("date")
                                        // Every sticker stored by this job is tagged with category
                                        // 2.
                                        sticker.category = "2"
                                        if (jsonObject.has("at_home")) {
                                            sticker.atHome = jsonObject.getString("at_home")
                                        } else {
                                            sticker.atHome = ""
                                        }
                                        RoomDatabaseGst.getStickerDao().insert(sticker)
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // Runs after any 200 reply whose data array parsed, even if the array
                            // was empty or some items were skipped; storing lastSyncTime here
                            // makes later runs return early until that value changes.
                            saveAppSetting(64, lastSyncTime.toString())
                        } catch (e: JSONException) {
                        }

                    }
                } catch (e: OutOfMemoryError) {
                    AllLog.log(" catch ==> ${e.message}")
                } catch (e: JSONException) {
                    AllLog.log(" catch ==> ${e.message}")
                }
            }

            // Network failures are ignored; since setting 64 is left unchanged, the next run of
            // the job tries again.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null

    override fun onCancel(cancelReason: Int, th: Throwable?) {}
}
