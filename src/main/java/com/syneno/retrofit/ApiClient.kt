/*
 * Declares the Retrofit endpoints that createApiClient builds. Every POST targets ".", so it goes
 * to the base URL itself, and the JSON body tells the server which job is meant. The suspend
 * methods serve coroutine callers. The Call methods are queued with enqueue, and their answers
 * arrive through the client's callback executor.
 */
package com.syneno.retrofit

import com.google.gson.JsonObject
import com.syneno.snapcial.template.pojo.TemplateBackgroundResponse
import com.syneno.snapcial.template.pojo.TemplateResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiClient {
    /**
     * Wrapping the body in Response<T> keeps non-2xx replies as values, so callers check
     * isSuccessful instead of catching an exception.
     */
    @POST(".")
    suspend fun fetchTemplate(@Body body: JsonObject): Response<TemplateResponse>
    @POST(".")
    suspend fun submitPayload(@Body body: JsonObject): Response<JsonObject>
    @POST(".")
    suspend fun fetchDefaultConfig(): Response<JsonObject>
    @POST(".")
    suspend fun fetchTemplateBackground(@Body body: JsonObject): Response<TemplateBackgroundResponse>
    @GET("api/updatetime/")
    suspend fun getUpdateTime(): JsonObject?

    // The jobs' calls: queued with enqueue, answered on the main thread.
    @POST(".")
    fun fetch(@Body body: JsonObject): Call<JsonObject>
    @POST(".")
    fun request(@Body body: JsonObject): Call<JsonObject>
    @POST(".")
    fun post(@Body body: JsonObject): Call<JsonObject>
    @POST(".")
    fun sendEvent(@Body body: JsonObject): Call<JsonObject>
    @POST(".")
    fun track(@Body body: JsonObject): Call<JsonObject?>
    @POST(".")
    fun uploadImage(@Body body: MultipartBody): Call<ResponseBody>
}
