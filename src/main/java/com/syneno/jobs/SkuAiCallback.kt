package com.syneno.jobs

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Receives the answer to the "sku_ai" event; nothing in the app keeps the AI SKUs. */
class SkuAiCallback : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {}

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
}
