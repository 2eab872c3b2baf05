/*
 * Downloads the frame catalogue, stores each frame and its image entries in the local Room
 * database, then queues the next catalogue job. onRun checks app setting 61 against
 * com.syneno.lastAdTime to decide whether to fetch, and sends one request for up to 100 frames.
 * The reply is parsed in the Retrofit callback, after onRun has returned. Because the request is
 * enqueued asynchronously, the finally block queues GlassShapeJobs before any response is handled,
 * so the chain never waits for this download to finish or succeed.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.FramesLatestImages
import com.syneno.snapcial.VApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Priority 0, needs a network connection and is persisted by the job queue; pageMode and source
 * are read only in the finally block.
 */
class FramesJobs(val pageMode:Boolean,val source:String): Job(Params(0).requireNetwork().persist()) {
        override fun onAdded() {}

        override fun onRun() {
            try {
                // Setting 61 holds the lastAdTime value saved by the last complete download. When
                // it is absent, the current clock time is compared instead, so the fetch runs
                // unless lastAdTime equals that exact millisecond. A stored value that is not a
                // number makes toLong throw, which skips the fetch but still runs the finally
                // block.
                if ((com.syneno.db.rooms.dao.RoomDatabaseGst.getAppSettingsDao().getValue(61)?.toLong() ?: System.currentTimeMillis()) != com.syneno.lastAdTime) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("skip", 0)
                    jsonObject.addProperty("limit", 100)
                    jsonObject.addProperty("search", "")
                    // Setting 55 is the base address; when it is missing the URL is only the
                    // relative path api/frame/.
                    val url =
                        "${com.syneno.db.rooms.dao.RoomDatabaseGst.getAppSettingsDao().getValue(55) ?: ""}api/frame/"
                    // A null client sends nothing, but the finally block still queues the next
                    // job.
                    val apiClient = com.syneno.retrofit.createApiClient(url)
                    if (apiClient != null) {
                        val fetch = apiClient.fetch(jsonObject)
                        fetch.enqueue(object : Callback<JsonObject> {
                            override fun onResponse(
                                call: Call<JsonObject>,
                                response: Response<JsonObject>
                            ) {
                                if (response.isSuccessful) {
                                // The body is turned back into text and parsed again with Gson; a
                                // reply whose code is not 200 is ignored.
                                val responseobject = JsonParser.parseString(response.body().toString()).asJsonObject
                                    if (responseobject.get("code").asInt == 200) {

                                        try {
                                            val JArrayFrame =
                                                responseobject.get("data").asJsonArray

                                            // Frames are inserted one at a time, so when a later
                                            // frame throws, the earlier frames stay stored and the
                                            // catch below swallows the error.
                                            for (jsonElementFrame in JArrayFrame) {
                                                val jsonObjectFrame = jsonElementFrame.asJsonObject
                                                val frameimages =
                                                    jsonObjectFrame.get("frame_images").asJsonArray

                                                val framesLatestImagesList =
                                                    ArrayList<FramesLatestImages>()

                                                for (jsonElementImage in frameimages) {
                                                    val jsonObjectimages = jsonElementImage.asJsonObject
                                                    // Only images with a subTitle are kept, each tagged
                                                    // with the parent frame's _id, and a missing
                                                    // isPremium or is_free becomes 0. For example, a
                                                    // frame with three images, one lacking subTitle, is
                                                    // saved with two image entries.
                                                    if (jsonObjectimages.has("subTitle")) {
                                                        val framesLatestImages =
                                                            FramesLatestImages(
                                                                jsonObjectFrame.get("_id").asString,
                                                                jsonObjectimages.get("image_url").asString,
                                                                jsonObjectimages.get("filesize").asLong,
                                                                jsonObjectimages.get("ratio").asString,
                                                                jsonObjectimages.get("subTitle").asString,
                                                                if (jsonObjectimages.has("isPremium")) jsonObjectimages.get(
                                                                    "isPremium"
                                                                ).asInt else 0,
                                                                if (jsonObjectimages.has("is_free")) jsonObjectimages.get(
                                                                    "is_free"
                                                                ).asInt else 0
                                                            )
                                                        framesLatestImagesList.add(framesLatestImages)
                                                    }
                                                }
                                                // The frame is inserted with its filtered list even
                                                // when that list is empty.
                                                com.syneno.db.rooms.dao.RoomDatabaseGst.getDatabase()
                                                    .getFramesLatestDao().insert(
                                                    FramesLatest(
                                                        jsonObjectFrame.get("_id").asString,
                                                        jsonObjectFrame.get("title").asString,
                                                        jsonObjectFrame.get("thumbnail").asString,
                                                        jsonObjectFrame.get("position").asInt,
                                                        jsonObjectFrame.get("enable").asInt,
                                                        framesLatestImagesList
                                                    )
                                                )
                                            }
                                            // The version is recorded only after every frame in
                                            // the array has been inserted. A parse error part
                                            // way through leaves it unset, so the next run
                                            // downloads again.
                                            com.syneno.saveAppSetting(
                                                61,
                                                com.syneno.lastAdTime.toString()
                                            )
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }

                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            }
                        })
                    }
                }
            } finally {
                // With pageMode, the chain continues only for source "page"; any other source ends
                // it. Without pageMode the next job is always queued with an empty source.
                if (pageMode)
                {
                    if (source == "page")
                    {
                        // The next job gets pageMode false, so its else branch drops "page":
                        // FramesJobs(true,"page") leads to GlassShapeJobs(false,"page") and then
                        // GlassStickersJobs(false,"").
                        VApp.jobManager.addJobInBackground(GlassShapeJobs(false,"page"))
                    }
                }
                else
                {
                    VApp.jobManager.addJobInBackground(GlassShapeJobs(false,""))
                }

            }
        }

        override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null

        override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
    }
