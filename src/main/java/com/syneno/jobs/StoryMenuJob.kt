/*
 * Downloads the story menu list and replaces every stored story menu with it. onRun builds an
 * event request and enqueues it. The callback first parses all items into memory, then clears the
 * table and inserts the new rows, so the table is only touched once the whole reply has parsed.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.db.rooms.StoryMenu
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.defaultApiClient
import com.syneno.snapcial.BuildConfig
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryMenuJob : Job(
        Params(Priority.DEFAULT_PRIORITY).requireNetwork().persist()) {

    override fun onAdded() {}
    override fun onRun() {
        val jsonBody = JsonObject().apply {
            addProperty("event_name", "menu_story")
            // The test_mode key is sent, with an empty value, only in builds where TEST_MODE is 1.
            if (BuildConfig.TEST_MODE == 1) {
                addProperty("test_mode", "")
            }
        }
        // Nothing is sent if defaultApiClient returns null.
        defaultApiClient()?.request(jsonBody)?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // One try wraps all parsing, so a single malformed item, including one without an
                // image array, aborts the batch before the delete and leaves the old rows in
                // place.
                try {
                val jsonObject = JSONObject(response.body().toString())
                if (jsonObject.getInt("code") == 200) {
                    val jsonArray = jsonObject.getJSONArray("data")
                    // An empty data array also leaves the stored menus untouched.
                    if (jsonArray.length() > 0) {
                        val storyMenus = ArrayList<StoryMenu>()
                        for (i in 0 until jsonArray.length()) {
                            val storyMenu = StoryMenu()
                            val jsonObject = jsonArray.getJSONObject(i)
                            storyMenu.id = jsonObject.getString("_id")
                            storyMenu.title = jsonObject.getString("title")
                            storyMenu.thumb = jsonObject.getString("thumb")
                            storyMenu.keywords = jsonObject.getString("keywords")
                            storyMenu.version = jsonObject.getString("version")
                            storyMenu.position = jsonObject.getInt("position")
                            storyMenu.enable = jsonObject.getInt("enable")
                            val array = jsonObject.getJSONArray("image")
                            if (array.length() > 0) {
                                for (j in 0 until array.length()) {
                                    val image = array.getString(j)
                                    storyMenu.image.add(image)
                                }
                            }
                            storyMenus.add(storyMenu)
                        }
                        // Deleting before the inserts makes the table hold exactly the items of
                        // this reply.
                        RoomDatabaseGst.getStoryMenuDao().delete()
                        for (storyMenu in storyMenus) {
                            RoomDatabaseGst.getStoryMenuDao().insert(storyMenu)
                        }
                    }
                }
                } catch (e: JSONException) {
                }
            }

            // Failures are ignored and nothing here retries the request.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null
    override fun onCancel(cancelReason: Int, th: Throwable?) {}
}
