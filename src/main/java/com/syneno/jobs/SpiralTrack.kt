/*
 * Sends a single counter increment for an item when it is saved or downloaded, without reading the
 * reply or queuing another job. The field name, endpoint path and id key all derive from the
 * constructor arguments. App settings 78 and 55 supply the field prefix and the base address.
 */
package com.syneno.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpiralTrack(val storyId:String,val type:Int,val saved:Boolean): Job(Params(0).requireNetwork().persist()) {
        override fun onAdded() {}

        override fun onRun() {


            val jsonObject = JsonObject()
            // The field name is the setting 78 prefix followed by "saved" or "downloaded"; with
            // the setting absent it is just "saved" or "downloaded".
            val fieldTitle =
                if (saved) "${com.syneno.db.rooms.dao.RoomDatabaseGst.getAppSettingsDao().getValue(78) ?: ""}saved" else "${com.syneno.db.rooms.dao.RoomDatabaseGst.getAppSettingsDao().getValue(78) ?: ""}downloaded"
            jsonObject.addProperty(fieldTitle, 1)
                // Only type 1 uses the spiral count path; 2, 6 and every other type share the
                // bglist path.
                val baseUrl =
                    when (type) {
                        1->
                            "api/spiral/count/"
                        2->
                            "api/spiral/bglist/count/"
                        6->
                            "api/spiral/bglist/count/"
                        else ->
                            "api/spiral/bglist/count/"
                    }

                val jsonObjectIncr = JsonObject()
                // The id key does depend on type: 1 gives spiral_id, 2 background_id, 6
                // cartoon_id, anything else drip_id. For example, type 2 with saved true and no
                // setting 78 sends {"background_id": storyId, "incr_field": {"saved": 1}} to
                // setting 55 followed by api/spiral/bglist/count/.
                when (type) {
                    1->
                        jsonObjectIncr.addProperty("spiral_id",storyId)
                    2->
                        jsonObjectIncr.addProperty("background_id",storyId)
                    6->
                        jsonObjectIncr.addProperty("cartoon_id",storyId)
                    else ->
                        jsonObjectIncr.addProperty("drip_id",storyId)
                }
                jsonObjectIncr.add("incr_field",jsonObject)
                val baseUrl2 = "${com.syneno.db.rooms.dao.RoomDatabaseGst.getAppSettingsDao().getValue(55) ?: ""}$baseUrl"
                val apiClient = com.syneno.retrofit.createApiClient(baseUrl2)
                // With a null client nothing is sent, and no retry is arranged.
                if (apiClient != null) {
                    val fetch = apiClient.fetch(jsonObjectIncr)
                    fetch.enqueue(object : Callback<JsonObject> {
                        override fun onResponse(
                            call: Call<JsonObject>,
                            response: Response<JsonObject>
                        ) {
                            response.body().toString()
                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        }
                    })


            }
        }

        override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null

        override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
}
