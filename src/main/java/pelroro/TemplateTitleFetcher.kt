/*
 * Posts a sorted, paged query for template background titles to the base URL from setting 55. It
 * stores the returned data array in setting 81 and returns that value as read back from settings.
 * A thrown exception, an unsuccessful HTTP response or a body code other than 200 yields null.
 */
package pelroro

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting

class TemplateTitleFetcher() {
   suspend fun fetch(): String?{
    try {
        val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
        // A null client ends the call with null before any request is sent.
        val retrofit = createApiClient(baseUrl + "api/templatebackground/title/") ?: return null
        val request = JsonObject()
        val sort = JsonObject()
        // The sort field comes from setting 77 and falls back to "position", giving for example
        // {"sort":{"position":1},"skip":0,"enable":1,"limit":100}.
        var sortKey = RoomDatabaseGst.getAppSettingsDao()
            ?.getValue(77) ?: "position"
        sort.addProperty(sortKey, 1)
        request.add("sort", sort)
        request.addProperty("skip", 0)
        request.addProperty("enable", 1)
        request.addProperty("limit", 100)

        val response = retrofit.submitPayload(request)

        if (response.isSuccessful) {
            val jsonObject = JsonParser.parseString(response.body().toString()).asJsonObject
            if (jsonObject.get("code").asInt == 200) {
                run {
                    saveAppSetting(81, jsonObject.get("data").asJsonArray.toString())
                    // Returns the value read back after saving, and a null DAO at this point gives
                    // "".
                    return RoomDatabaseGst.getAppSettingsDao()?.getValue(81) ?: ""
                }
            }else{
                return null
            }
        } else {
            return null
        }

    } catch (e: Exception) {
        // Parsing failures end here too, such as a missing "code" or a "data" that is not an
        // array.
        return null
    }
}
}
