/*
 * Fetches one page of spiral background categories from the server. It caches a successful
 * response JSON in setting 60 and lastOpenTime in setting 59, and returns that JSON, or an empty
 * string on any failure.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastOpenTime
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import org.json.JSONObject

class SpiralCategoryFetcher(private val skip: Int) {
    private val limit = 100

    suspend fun fetch(): String {
        return try {
            // Sort key comes from setting 77, defaulting to position; with skip 100 and no setting
            // the payload is {"sort":{"position":1},"skip":100,"limit":100}.
            val sortValue = JsonObject().apply {
                addProperty(RoomDatabaseGst.getAppSettingsDao()?.getValue(77) ?: "position", 1)
            }
            val payload = JsonObject().apply {
                add("sort", sortValue)
                addProperty("skip", skip)
                addProperty("limit", limit)
            }
            val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
            val response = createApiClient(baseUrl + "api/spiralbackground/category/")?.submitPayload(payload)
            if (response?.raw()?.isSuccessful == true) {
                val json = JSONObject(response.body().toString())
                // Needs both an HTTP success and a body code of 200 before anything is cached.
                if (json.getInt("code") == 200) {
                    saveAppSetting(60, json.toString())
                    saveAppSetting(59, lastOpenTime.toString())
                    return json.toString()
                }
            }
            ""
        } catch (e: Exception) {
            return ""
        }
    }
}
