/*
 * Requests up to 100 enabled fonts from the server, inserts each into the font table and stores
 * the refresh time in app setting 116. It returns true only when the response has code 200 and all
 * items are stored. Any exception yields false.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastRefreshTime
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import org.json.JSONObject

class FontListFetcher {
    suspend fun fetch(): Boolean {
        return try {
            // The base URL comes from app setting 55 and becomes empty when the DAO or the value
            // is missing.
            val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
            val body = JsonObject().apply {
                addProperty("skip", 0)
                addProperty("limit", 100)
                addProperty("search", "")
                addProperty("enable", 1)
            }
            // A null client or null response returns false without any request result.
            val response = createApiClient(baseUrl + "api/font/")?.submitPayload(body) ?: return false
            if (!response.raw().isSuccessful) return false
            val jsonBody = JSONObject(response.body().toString())
            if (jsonBody.getInt("code") == 200) {
                val data = jsonBody.getJSONArray("data")
                for (i in 0 until data.length()) {
                    val item = data.getJSONObject(i)
                    // A missing or mistyped key throws and returns false, but fonts already
                    // inserted stay in the table.
                    RoomDatabaseGst.getFontDao()?.insert(
                        Font(
                            item.getString("_id"), item.getString("file"), item.getInt("position"),
                            item.getInt("enable"), item.getInt("is_free"), item.getString("date"),
                            item.getString("thumbnail"), item.getString("font_family"), item.getInt("is_premium")
                        )
                    )
                }
                // This is reached only after every item is inserted.
                saveAppSetting(116, lastRefreshTime.toString())
                true
            } else false
        } catch (e: Exception) { false }
    }
}
