/*
 * Downloads glass shape entries from the address in app setting 56, saves each as a GlassShape row
 * with category "7", then queues GlassStickersJobs. The request carries event_name "glassshap"
 * with skip 0 and limit 100. The reply is read with org.json inside the asynchronous callback, so
 * the finally block queues the next job before any row is written. A malformed entry is skipped on
 * its own, while a missing data array drops the whole reply.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.db.rooms.GlassShape
import com.syneno.snapcial.VApp
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GlassShapeJobs(val pageMode:Boolean,val source:String): Job(Params(0).requireNetwork().persist()) {
        override fun onAdded() {}

        override fun onRun() {
            try {


                val jsonObject = JsonObject()
                jsonObject.addProperty("event_name","glassshap")
                jsonObject.addProperty("skip", 0)
                jsonObject.addProperty("limit", 100)
                jsonObject.addProperty("search", "")
                // Setting 56 is used as the full URL with no path added, unlike the frame request,
                // which appends to setting 55; when absent, an empty string is passed to
                // createApiClient.
                val url = com.syneno.db.rooms.dao.RoomDatabaseGst.getAppSettingsDao().getValue(56) ?: ""
                val apiClient = com.syneno.retrofit.createApiClient(url)
                if (apiClient != null) {
                    apiClient.fetch(jsonObject)
                        .enqueue(object : Callback<JsonObject> {
                            override fun onResponse(
                                call: Call<JsonObject>,
                                response: Response<JsonObject>
                            ) {
                                if (response.isSuccessful) {
                                // A body that is not valid JSON becomes an empty object, whose
                                // optInt("code") returns 0, so the reply is ignored.
                                val responseobject = try { JSONObject(response.body().toString()) } catch (e: JSONException) { JSONObject() }

                                    if (responseobject.optInt("code") == 200) {
                                        try {
                                            // getJSONArray throws when data is missing or not an
                                            // array, and the outer catch swallows it; the length
                                            // check only skips the loop for an empty array.
                                            val jsonArray = responseobject.getJSONArray("data")
                                                if (jsonArray!!.length()>0)
                                                {
                                                    for (i in 0 until jsonArray.length()) {
                                                        val jsonObjectdata = jsonArray.getJSONObject(i)
                                                        // This inner catch keeps one bad entry from stopping
                                                        // the loop. For example, an entry without is_free is
                                                        // skipped while the entries before and after it are
                                                        // still inserted.
                                                        try {
                                                            val glassShape = GlassShape()
                                                            glassShape.id = jsonObjectdata.getString("_id")
                                                            glassShape.title = jsonObjectdata.getString("title")
                                                            glassShape.thumbnail = jsonObjectdata.getString("thumbnail")
                                                            glassShape.position = jsonObjectdata.getInt("position")
                                                            // The images value is stored as one string rather
                                                            // than parsed into items.
                                                            glassShape.imagesList = jsonObjectdata.getString("glassshap_images")
                                                            glassShape.enable = jsonObjectdata.getInt("enable")
                                                            glassShape.free = jsonObjectdata.getInt("is_free")
                                                            glassShape.date = jsonObjectdata.getString("date")
                                                            glassShape.category = "7"
                                                            // Entries without at_home get an empty string, so
                                                            // the field is never left unset.
                                                            if (jsonObjectdata.has("at_home")) {
                                                                glassShape.atHome = jsonObjectdata.getString("at_home")
                                                            }
                                                            else
                                                            {
                                                                glassShape.atHome = ""
                                                            }

                                                            com.syneno.db.rooms.dao.RoomDatabaseGst.getGlassShapeDao().insert(glassShape)
                                                        } catch (e: JSONException) {
                                                        }
                                                    }
                                                }
                                        } catch (e: JSONException) {
                                        }
                                    }
                                }
                            }

                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            }
                        })
                }
            }
                finally{
                    // Same rule as FramesJobs: pageMode with source "page" passes "page" on,
                    // pageMode with any other source ends the chain, and no pageMode always queues
                    // the next job with an empty source.
                    if (pageMode)
                    {
                        if (source == "page")
                        {
                            VApp.jobManager.addJobInBackground(GlassStickersJobs(false,"page"))
                        }
                    }
                    else
                    {
                        VApp.jobManager.addJobInBackground(GlassStickersJobs(false,""))
                    }
                }

        }

        override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null

        override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
    }
