package com.syneno.jobs

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the ads configuration answered to the "version" event (parseAdsConfig), then hands on
 * whether it was stored; a failed call hands on false.
 */
class StoreAdsDataCallback(private val callback: (Boolean) -> Unit) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val body = response.body()
        callback(response.isSuccessful && body != null && parseAdsConfig(body))
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callback(false)
    }
}
