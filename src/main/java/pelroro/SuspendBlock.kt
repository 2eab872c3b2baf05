/*
 * Posts skip 0, limit 100, enable 1 to the doodle endpoint built from app setting 55, inserts each
 * returned item through the doodle DAO, then stores appStartTime as app setting 125. It returns
 * true only on that full path; failed calls, a non-200 body code and exceptions other than
 * cancellation all give false.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.appStartTime
import com.syneno.saveAppSetting
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/** Downloads the enabled doodles and stores them in the local database. */
suspend fun suspendBlock() : Boolean {
    try {
        // A missing DAO or value leaves baseUrl empty, so only the relative path reaches
        // createApiClient.
        val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
        val dudeApi = createApiClient(baseUrl + "api/doodle/dude/") ?: return false

        val map = JsonObject().apply {
            addProperty("skip", 0)
            addProperty("limit", 100)
            addProperty("enable", 1)
        }

        val response = dudeApi.submitPayload(map)
        if (response == null || !response.raw().isSuccessful) {
            return false
        }

        val jsonObject = JSONObject(response.body().toString())
        // Any other code falls through to return false without touching the database.
        if (jsonObject.getInt("code") == 200) {
            val dataArray = jsonObject.getJSONArray("data")
            for (i in 0 until dataArray.length()) {
                val obj = dataArray.getJSONObject(i)
                // A null DAO skips the insert silently. A missing key in any item throws
                // JSONException and gives false, while items inserted before it stay stored.
                RoomDatabaseGst.getDoodleDao()?.insert(Doodle(
                    obj.getString("_id"),
                    obj.getString("title"),
                    obj.getString("thumbnail"),
                    obj.getString("source"),
                    obj.getInt("enable"),
                    obj.getInt("is_free"),
                    obj.getInt("is_premium"),
                    obj.getInt("position")
                ))
            }
            saveAppSetting(125, appStartTime.toString())
            return true
        }
    } catch (e : CancellationException) {
        throw e
    } catch (e : Exception) {
        return false
    }
    return false
}
