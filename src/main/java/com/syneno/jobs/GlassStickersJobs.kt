/*
 * Downloads glass sticker entries from app setting 56 with event_name "glassstiker", saves each as
 * a GlassSticker row with category "6", then queues StickersJobs. It follows the same request,
 * parse and insert path as GlassShapeJobs. The differences are that the request has no search
 * field and the images come from glassstiker_images. The reply is handled asynchronously in the
 * Retrofit callback, after the finally block has already queued the next job.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.db.rooms.GlassSticker
import com.syneno.snapcial.VApp
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Priority 0, needs a network connection and is persisted; pageMode and source only steer the
 * finally block.
 */
class GlassStickersJobs(val pageMode:Boolean,val source:String): Job(Params(0).requireNetwork().persist()) {
        override fun onAdded() {}

        override fun onRun() {

            try {


                val jsonObject = JsonObject()
                jsonObject.addProperty("event_name","glassstiker")
                jsonObject.addProperty("skip", 0)
                jsonObject.addProperty("limit", 100)
                val url = com.syneno.db.rooms.dao.RoomDatabaseGst.getAppSettingsDao().getValue(56) ?: ""
                val apiClient = com.syneno.retrofit.createApiClient(url)
                if (apiClient != null) {
                    apiClient.fetch(jsonObject)
                        .enqueue(object : Callback<JsonObject> {

                            override fun onResponse(
                                call: Call<JsonObject>,
                                response: Response<JsonObject>
                            ) {
                                val origainalreuqest = response.raw()

                                val rRequest = origainalreuqest.request.url
                                if (response.isSuccessful)
                                {
                                    // Invalid JSON becomes an empty object, so optInt("code")
                                    // yields 0 and nothing is stored.
                                    val responseobject = try { JSONObject(response.body().toString()) } catch (e: JSONException) { JSONObject() }

                                    if (responseobject.optInt("code") == 200) {
                                        try {
                                            // A missing or non-array data field throws here, and
                                            // the catch at the end drops the whole reply; an empty
                                            // array simply skips the loop.
                                            val jsonArray = responseobject.getJSONArray("data")
                                                if (jsonArray!!.length()>0)
                                                {
                                                    for (i in 0 until jsonArray.length()) {
                                                        val jsonObjectdata = jsonArray.getJSONObject(i)
                                                        // Each entry has its own catch, so one that lacks a
                                                        // required key such as date or position is skipped
                                                        // and the loop moves on.
                                                        try {
                                                            val glassShape = GlassSticker()
                                                            glassShape.id = jsonObjectdata.getString("_id")
                                                            glassShape.title = jsonObjectdata.getString("title")
                                                            glassShape.thumbnail = jsonObjectdata.getString("thumbnail")
                                                            glassShape.position = jsonObjectdata.getInt("position")
                                                            // The sticker images value is kept as one string
                                                            // rather than parsed.
                                                            glassShape.imagesList = jsonObjectdata.getString("glassstiker_images")
                                                            glassShape.enable = jsonObjectdata.getInt("enable")
                                                            glassShape.free = jsonObjectdata.getInt("is_free")
                                                            glassShape.date = jsonObjectdata.getString("date")
                                                            // Every row written here gets category "6"; at_home
                                                            // is the only optional key, and it defaults to an
                                                            // empty string.
                                                            glassShape.category = "6"
                                                            if (jsonObjectdata.has("at_home")) {
                                                                glassShape.atHome = jsonObjectdata.getString("at_home")
                                                            }
                                                            else
                                                            {
                                                                glassShape.atHome = ""
                                                            }

                                                            com.syneno.db.rooms.dao.RoomDatabaseGst.getGlassStickerDao().insert(glassShape)
                                                        } catch (e: JSONException) {
                                                        }
                                                    }
                                                }
                                        } catch (e: JSONException) {
                                        }
                                    }
                            }}

                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                t.message
                            }
                        })
                }
            }
            finally{
                // pageMode with source "page" queues StickersJobs("page"); pageMode with any other
                // source queues nothing; without pageMode, StickersJobs("") is queued whatever the
                // source. StickersJobs takes only a source, so no pageMode flag goes further.
                if (pageMode)
                {
                    if (source == "page")
                    {
                        VApp.jobManager.addJobInBackground(StickersJobs("page"))
                    }
                }
                else
                {
                    VApp.jobManager.addJobInBackground(StickersJobs(""))
                }
            }
        }

        override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null

        override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
    }
