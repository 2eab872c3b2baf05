/*
 * Forwards a Retrofit JSON call's outcome to a DataListener. A successful HTTP response passes the
 * body's text to onSuccess. An error status or a transport failure calls onFailure.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.util.Log
import com.google.gson.JsonObject
import com.syneno.snapcial.backgroundremover.util.DataListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DripBackgroundCallback : Callback<JsonObject> {
    /**
     * Must be assigned before the call completes; otherwise each callback's !! throws.
     */
    var listener: DataListener? = null

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        this.listener!!.onFailure()
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.e("drip_background", response.body().toString())
        if (response.isSuccessful) {
            this.listener!!.onSuccess(response.body().toString())
        } else {
            this.listener!!.onFailure()
        }
    }
}
