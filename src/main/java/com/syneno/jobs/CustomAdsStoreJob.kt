/*
 * Downloads the custom-ad setup in three chained requests: onRun posts appMaster, getCustomTags
 * posts customAdsTaglist, and fetchCustomAds posts customAds. Each step starts only from inside
 * the previous step's success callback, so the chain stops silently at any failed call,
 * unsuccessful response or code other than 200. The first step writes the shared customAdsId, the
 * second inserts CustomTags rows and the third replaces the CustomAdvertisement rows. onRun
 * returns as soon as the first request is enqueued, so the job is finished before any of this data
 * arrives.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.db.rooms.CustomTags
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.ApiClient
import com.syneno.retrofit.defaultApiClient
import com.syneno.snapcial.snapcialads.customAdsId
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomAdsStoreJob : Job(Params(Priority.DEFAULT_PRIORITY).requireNetwork().persist()) {

    override fun onRun() {

        val jsonObject = JsonObject()
        jsonObject.addProperty("event_name", "appMaster")
        jsonObject.addProperty("id", "com.syneno.snapcial")
        jsonObject.addProperty("enable", 1)

        val service = defaultApiClient()
        // The same client is handed down the chain, so all three requests go through it.
        if (service != null) {
            service.post(jsonObject).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        val jsonData = JSONObject("${response.body()}")
                        val statusCode = jsonData.getInt("code")
                        if (statusCode == 200) {
                            try {
                                val results = jsonData.getJSONArray("data")
                                if (results.length() > 0) {
                                    val length = results.length()
                                    // Every enabled entry whose package_name equals this app's id
                                    // sets customAdsId and starts its own tag chain. With two such
                                    // entries, both chains run and customAdsId keeps the later
                                    // _id.
                                    for (i in 0 until length) {

                                        val item = results.getJSONObject(i)
                                        val enable = item.getInt("enable")
                                        if (enable == 1) {

                                            val packageName = item.getString("package_name")
                                            if (packageName == "com.syneno.snapcial") {

                                                customAdsId = item.getString("_id")
                                                getCustomTags(service)

                                            }
                                        }
                                    }
                                }
                            } catch (e: JSONException) { }
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
            })
        }

    }

    /**
     * Stores each tag entry as a CustomTags row. An entry with a missing or wrongly typed key is
     * logged and skipped, and the rest are still inserted.
     */
    private fun getCustomTags(api: ApiClient) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("event_name", "customAdsTaglist")

        api.post(jsonObject).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    val jsonData = JSONObject("${response.body()}")
                    val statusCode = jsonData.getInt("code")
                    // The finally below sits inside this check, so fetchCustomAds follows any 200
                    // response even when data is missing or empty. It never follows a non-200 code
                    // or a failed call.
                    if (statusCode == 200) {
                        try {
                            val results = jsonData.getJSONArray("data")
                            if (results.length() > 0) {
                                val length = results.length()
                                for (i in 0 until length) {
                                    try {

                                        val item = results.getJSONObject(i)
                                        val db = CustomTags()
                                        db.id = item.getString("_id")
                                        db.attr = item.getString("attr")
                                        db.ids = item.getString("ids")
                                        db.order = item.getInt("order")
                                        RoomDatabaseGst.getCustomTagsDao().insert(db)

                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    } catch (e: NullPointerException) {
                                        e.printStackTrace()
                                    } catch (e: IndexOutOfBoundsException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                        } finally {
                            // The ads are fetched once the tag list has been handled
                            fetchCustomAds(api)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    /**
     * Keeps only enabled ads from the response. An empty data array leaves the stored ads in
     * place. A non-empty one clears them first, so if every entry fails to parse, the table ends
     * up empty.
     */
    fun fetchCustomAds(api: ApiClient) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("event_name", "customAds")

        api.post(jsonObject).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    val jsonData = JSONObject("${response.body()}")
                    val statusCode = jsonData.getInt("code")
                    if (statusCode == 200) {
                        try {
                            val results = jsonData.getJSONArray("data")
                            if (results.length() > 0) {

                                // Stored ads are replaced by the downloaded ones
                                RoomDatabaseGst.getCustomAdvertisementDao().delete()
                                val length = results.length()
                                for (i in 0 until length) {

                                    val item = results.getJSONObject(i)
                                    try {
                                        val enable = item.getInt("enable")
                                        if (enable == 1) {

                                            val mm = CustomAdvertisement()
                                            mm.id = item.getString("_id")
                                            mm.addTitle = item.getString("add_title")
                                            mm.addDesc = item.getString("add_desc")
                                            mm.icon = item.getString("icon")
                                            mm.banner = item.getString("banner")
                                            mm.install = item.getString("install")
                                            mm.color = item.getString("color")
                                            mm.rating = item.getString("rating")
                                            mm.download = item.getString("download")
                                            mm.review = item.getString("review")
                                            // advertisement_custom_multi holds a JSON array as a
                                            // string. An ad is stored only if that string is
                                            // non-empty and parses to at least one element, so ads
                                            // without it are never inserted.
                                            val custom_multi = item.getString("advertisement_custom_multi")
                                            val check_multi_not_null = custom_multi.isNotEmpty()
                                            if (check_multi_not_null) {
                                                val tagsArray = JSONArray(custom_multi)
                                                val tags_length = tagsArray.length()
                                                if (tags_length > 0) {
                                                    // When several elements carry design_page, the last
                                                    // one wins; when none does, designPage keeps the
                                                    // value CustomAdvertisement starts with.
                                                    for (j in 0 until tags_length) {
                                                        val item = tagsArray.getJSONObject(j)
                                                        if (item.has("design_page")) {
                                                            mm.designPage = item.getString("design_page")
                                                        }
                                                    }
                                                    // Here item is the ad entry again, because the inner
                                                    // item exists only inside the loop; customMulti
                                                    // keeps the raw string.
                                                    mm.customMulti = item.getString("advertisement_custom_multi")
                                                    mm.enable = item.getInt("enable")
                                                    mm.date = item.getString("date")
                                                    RoomDatabaseGst.getCustomAdvertisementDao().insert(mm)
                                                }
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        // Parse errors in the tag string land here too, so one bad
                                        // ad is skipped without stopping the loop, and ads already
                                        // inserted stay.
                                        e.printStackTrace()
                                    } catch (e: NullPointerException) {
                                        e.printStackTrace()
                                    } catch (e: IndexOutOfBoundsException) {
                                        e.printStackTrace()
                                    }

                                }
                            }
                        } catch (e: JSONException) {
                        }
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    override fun onAdded() {}

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

}
