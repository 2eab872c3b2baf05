/*
 * Reports an app install or update once per version, then queues CustomAdsStoreJob for the free
 * edition. onRun compares the version stored in app setting 7 with the fixed value 165. When they
 * differ, it sends the old version, the new version and the country. The callback saves 165 into
 * setting 7 only after the server answers with status 1, so each run reports again until that
 * happens.
 */
package com.syneno.jobs

import android.content.Context
import android.telephony.TelephonyManager
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.proversion.SnapcialPro
import com.syneno.retrofit.createApiClient
import com.syneno.snapcial.VApp
import com.syneno.snapcial.instance
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InstallTrackJobs() : Job(Params(0).requireNetwork().persist()) {

    override fun onAdded() {}

    @Throws(Throwable::class)
    override fun onRun() {
        // A missing setting counts as 0, which is sent below as an empty old version to mark a
        // first install.
        val appVerOld = RoomDatabaseGst.getAppSettingsDao().getValue(7)?.toInt() ?: 0
        val appVerNew = 165
        try {
            if (appVerNew != appVerOld) {
                val tm =
                    instance!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val jsonObject = JsonObject()
                jsonObject.addProperty("app_old_version", if (appVerOld==0) "" else "$appVerOld")
                jsonObject.addProperty("app_version", "$appVerNew")
                // The SIM country code is preferred; when it is empty, the network's country code
                // is sent instead.
                val countryCodeValue = tm.simCountryIso

                jsonObject.addProperty(
                    "country",
                    if (countryCodeValue.isEmpty()) tm.networkCountryIso else countryCodeValue
                )


                val url = "${RoomDatabaseGst.getAppSettingsDao().getValue(55) ?: ""}api/installtrack/"
                val apiClient = createApiClient(url)

                if (apiClient != null) {
                    apiClient.fetch(jsonObject)
                        .enqueue(object : Callback<JsonObject> {
                            override fun onResponse(
                                call: Call<JsonObject>,
                                response: Response<JsonObject>
                            ) {
                                if (response.isSuccessful && JSONObject(response.body().toString()).getInt("status") == 1) {
                                    try {
                                        // This saved value has to equal appVerNew; otherwise the
                                        // comparison above never matches and the report repeats on
                                        // every run. An IllegalStateException while saving is
                                        // swallowed.
                                        com.syneno.saveAppSetting(
                                            7, 165.toString()
                                        )
                                    }catch (e: IllegalStateException) {
                                    }


                                }
                            }

                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            }
                        })
                }
            }
        } finally {
            // Because this runs in finally and the request is asynchronous, the ads job is queued
            // whether or not the report was sent or succeeded.
            if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                // Ads Query
                VApp.jobManager.addJobInBackground(CustomAdsStoreJob())
            }
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
}
