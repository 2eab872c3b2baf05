/*
 * Fetches the privacy policy by posting an empty JSON object to "api/privacy_policy/" under the
 * base URL in app setting 55. It returns data.content only when both the HTTP status and the
 * body's "code" field report success. Non-empty text is stored in setting 11, with lastSyncTime
 * stored in setting 68.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastSyncTime
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import org.json.JSONObject

suspend fun fetchPrivacyPolicy(): String {
    var value = ""
    try {
        val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
        val apiClient = createApiClient("${baseUrl}api/privacy_policy/")
        if (apiClient != null) {
            val params = JsonObject()
            val result = apiClient.submitPayload(params)
            if (result.raw().isSuccessful) {
                val bodyObject = JSONObject(result.body().toString())
                if (bodyObject.getInt("code") == 200) {
                    value = bodyObject.getJSONObject("data").getString("content")
                    if (value.isNotEmpty()) {
                        saveAppSetting(11, value)
                        saveAppSetting(68, lastSyncTime.toString())
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any exception, including one thrown while saving, makes the result an empty string.
        value = ""
    }
    return value
}
