/*
 * Fetches game-link records from a server and inserts each one through the game-data DAO. Stored
 * setting 67 is compared with lastShowTime, and the request is skipped when they match. Setting 55
 * supplies the base URL, and the request body is an empty JSON object. After a successful response
 * with code 200 and a data array, setting 67 is overwritten with lastShowTime.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.retrofit.createApiClient
import com.syneno.db.rooms.GameData
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastShowTime
import com.syneno.saveAppSetting
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

suspend fun gameLinkSync(){
    val timeString = RoomDatabaseGst.getAppSettingsDao()?.getValue(67)
    // A missing setting falls back to the current time instead of skipping. A non-numeric value
    // throws NumberFormatException here, outside the try.
    val lastUpdate = timeString?.toLong() ?: System.currentTimeMillis()
    if (lastUpdate == lastShowTime) return
    val jsonObject = JsonObject()

    try {
        // An absent setting leaves an empty base in front of api/gamelink/.
        val url = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
        val response = createApiClient(url+"api/gamelink/")?.submitPayload(jsonObject)
        handleGameLinkResponse(response)
    } catch (e: Exception) {
        // Sync failures are ignored.
    }
}

private fun handleGameLinkResponse(response: Response<JsonObject>?) {
    // The Gson body is turned back into text and parsed again with org.json.
    val body = response?.body()?.toString()
    if (response?.raw()?.isSuccessful == true) {
        val json = body?.let { JSONObject(it) }
        // A missing code or data key throws JSONException, which the caller's catch swallows.
        val code = json?.getInt("code")
        if (code == 200) {
            val jsonArray: JSONArray? = json?.getJSONArray("data")
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    val data = jsonArray.getJSONObject(i)
                    val game = GameData()
                    game.id = data.getString("_id")
                    game.banner = data.getString("banner")
                    game.image = data.getString("image")
                    game.title = data.getString("title")
                    game.link = data.getString("link")
                    // Only version is optional, and every other field uses a throwing getter. One
                    // malformed entry therefore ends the loop after earlier entries were inserted,
                    // and the timestamp is not saved.
                    game.version = data.optString("version", "null")
                    game.enable = data.getInt("enable")
                    game.menu = data.getInt("ismenu")
                    game.bottomMenu = data.getInt("isBmenu")
                    game.date = data.getString("date")
                    RoomDatabaseGst.getGameDataDao()?.insert(game)
                }
                // This runs only after the whole array is stored, including when it is empty.
                saveAppSetting(67, lastShowTime.toString())
            }
        }
    }
}
