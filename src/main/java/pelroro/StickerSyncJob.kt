/*
 * Downloads stickers from the server into the local Room sticker table, skipping the request when
 * setting 64 already holds lastRateTime. A successful non-empty response writes that time back, so
 * later calls return early until lastRateTime changes.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastRateTime
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import java.io.IOException
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

suspend fun syncStickers(): Boolean {
    // If the DAO or setting 64 is missing, lastRateTime is compared with the current time instead.
    if (lastRateTime == RoomDatabaseGst.getAppSettingsDao()?.getValue(64)?.toLong() ?: System.currentTimeMillis()) {
        return true
    }
    return try {
        // The base URL comes from setting 55 with "api/sticker/" appended; a missing setting
        // leaves only the path, and a null client ends the sync with false.
        val apiClient = createApiClient(
            (RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "") + "api/sticker/"
        ) ?: return false
        val jsonBody = JsonObject().apply {
            addProperty("skip", 0)
            addProperty("limit", 100)
        }
        val response = apiClient.submitPayload(jsonBody) ?: return false
        val jsonObject = JSONObject(response.body().toString())
        if (jsonObject.getInt("code") != 200) return false

        val stickerArray = jsonObject.getJSONArray("data")
        if (stickerArray.length() > 0) {
            for (j in 0 until stickerArray.length()) {
                val childObject = stickerArray.getJSONObject(j)
                // A JSONException drops just this sticker, and the loop continues with the next
                // one.
                try {
                    val sticker = Sticker().apply {
                        id = childObject.getString("_id")
                        title = childObject.getString("title")
                        thumbnail = childObject.getString("thumbnail")
                        position = childObject.getInt("position")
                        imagesList = childObject.getString("sticker_images")
                        enable = childObject.getInt("enable")
                        free = childObject.getInt("is_free")
                        // is_premium and at_home are optional and default to 0 and an empty
                        // string.
                        premium = if (childObject.has("is_premium")) {
                            childObject.getInt("is_premium")
                        } else {
                            0
                        }
                        date = childObject.getString("date")
                        category = "2"
                        atHome = if (childObject.has("at_home")) childObject.getString("at_home") else ""
                    }
                    RoomDatabaseGst.getStickerDao()?.insert(sticker)
                } catch (_: JSONException) {
                }
            }
            saveAppSetting(64, lastRateTime.toString())
            true
        } else {
            // An empty data array returns false without saving the time, so the next call requests
            // again.
            false
        }
    } catch (e: TimeoutException) {
        false
    } catch (e: IOException) {
        false
    } catch (e: Exception) {
        false
    }
}
