package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastOpenTime
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import org.json.JSONObject

class SpiralCategoryFetcher(private val skip: Int) {
    private val limit = 100

    /**
     * Returns the response JSON only when the server reports code 200; any other outcome,
     * including an exception, yields an empty string.
     */
    suspend fun fetch(): String {
        return try {
            val sortValue = JsonObject().apply {
                // Sort field falls back to "position" when setting 77 is absent.
                l(1, RoomDatabaseGst.getAppSettingsDao()?.getValue(77) ?: "position")
            }
            val payload = JsonObject().apply {
                i("sort", sortValue)
                l(skip, "skip")
                l(limit, "limit")
            }
            val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
            val response = (baseUrl + "api/spiralbackground/category/").createApiClient()?.submitPayload(payload)
            if (response?.a?.k() == true) {
                val json = JSONObject(response.b.toString())
                if (json.getInt("code") == 200) {
                    // Caches the response and records the fetch time before returning it.
                    60.saveAppSetting(json.toString())
                    59.saveAppSetting(lastOpenTime.toString())
                    return json.toString()
                }
            }
            ""
        } catch (e: Exception) {
            return ""
        }
    }
}
