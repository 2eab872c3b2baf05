/*
 * Posts the stored session_end value with the device id to a remote tracking endpoint as
 * background work. doWork fails early when setting 76 is missing or zero, and otherwise enqueues
 * an asynchronous call to the base URL from setting 55 plus a fixed path. A successful response
 * resets setting 76 to "0" and, when its status is 1, saves the data object under setting 75.
 */
package com.syneno.snapcial

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.deviceId
import com.syneno.saveAppSetting
import com.syneno.retrofit.createApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppTrackingWorkManager(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        val tempCurTime = RoomDatabaseGst.getAppSettingsDao().getValue(76)
        if (((tempCurTime?.toLong() ?: 0L) == 0L)) {
            return Result.Failure()
        }
        val tempArr = JsonObject()
        tempArr.addProperty("device_id", deviceId(context))
        tempArr.addProperty("session_end", RoomDatabaseGst.getAppSettingsDao().getValue(76)
            ?.toLong() ?: 0L)
        val tempApi = createApiClient((RoomDatabaseGst.getAppSettingsDao().getValue(55) ?: "") + "api/appuser/")
        tempApi?.track(tempArr)?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                try {
                    var responseArr = ""
                    if(response.isSuccessful){
                        // Reset the stored session end marker if one is set
                        if((RoomDatabaseGst.getAppSettingsDao().getValue(76)?.toLong() ?: 0L) != 0L){
                            saveAppSetting(76, "0")
                        }
                        // Any parse error or missing status or data field is swallowed by the
                        // catch below, which leaves setting 75 unchanged.
                        val gSon = JsonParser.parseString(response.body().toString()).asJsonObject
                        if (gSon["status"].asInt == 1) {
                            responseArr = gSon["data"].asJsonObject.toString()
                            saveAppSetting(75, responseArr)
                        }

                    }
                }
                catch (ignored: Exception) {
                }


            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {}
        })
        // Success is reported as soon as the call is queued, before any reply arrives, so
        // WorkManager does not retry a request that fails.
        return Result.Success()
    }



}
