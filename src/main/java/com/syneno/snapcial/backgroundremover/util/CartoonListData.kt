package com.syneno.snapcial.backgroundremover.util

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches a page of cartoon models (skip, limit) from the content server (setting 55 +
 * "api/cartoon/list/"); the listener gets the response body on the main thread, or onFailure.
 */
fun getCartoonListData(skip: Int, limit: Int, listener: DataListener) {
    CoroutineScope(Dispatchers.IO).launch {
        val body = try {
            val payload = JsonObject().apply {
                addProperty("skip", skip)
                addProperty("limit", limit)
            }
            val url = (RoomDatabaseGst.getAppSettingsDao().getValue(55) ?: "") + "api/cartoon/list/"
            val response = createApiClient(url)?.submitPayload(payload)
            if (response != null && response.isSuccessful) response.body()?.toString() else null
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) {
            if (body != null) listener.onSuccess(body) else listener.onFailure()
        }
    }
}

/**
 * The models' links are kept encoded and are decoded with a key in the published app. That
 * decoding is not part of this build (see README): the call fails here, and the upload never
 * starts.
 */
fun String.decodeBase64(key: String): String =
    throw UnsupportedOperationException("model link not decoded in this build")
