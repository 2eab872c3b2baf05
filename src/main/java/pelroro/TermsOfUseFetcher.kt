/*
 * Fetches the terms-of-use text from a server whose base URL comes from app settings, stores any
 * non-empty text as another setting, and returns it. It posts an empty JSON object to
 * "api/terms_of_use/" appended to that base. Only a successful HTTP response whose body has code
 * 200 is read, and the text comes from data.content.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import org.json.JSONObject

object TermsOfUseFetcher {
    suspend fun fetch(): String {
        var content = ""
        try {
            val paramObj = JsonObject()
            val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
            // A missing dao or setting gives an empty base, so the request path is used alone.
            var baseURLStr = appSettingsDao?.getValue(55) ?: ""
            baseURLStr = "$baseURLStr${"api/terms_of_use/"}"
            val paramApi = createApiClient(baseURLStr) ?: return content
            val response = paramApi.submitPayload(paramObj)
            if (response.raw().isSuccessful) {
                val json = JSONObject(response.body().toString())
                if (json.getInt("code") == 200) {
                    val jsonObj = json.getJSONObject("data")
                    content = jsonObj.getString("content")
                    if (content.isNotEmpty()) {
                        saveAppSetting(29, content)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure yields an empty text
            content = ""
        }
        return content
    }
}
