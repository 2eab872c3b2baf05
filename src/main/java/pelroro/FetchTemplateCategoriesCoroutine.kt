/*
 * Fetches the template category list from a server endpoint and returns it as JSON array text read
 * from app settings. The base path and the sort field come from settings. The request asks for
 * skip 0 and limit 100, with the sort value 1. Only an HTTP success whose body code is 200 stores
 * the data, records a request marker and runs TemplateTitleFetcher on the IO dispatcher before the
 * cache is reread. Every early exit or caught error returns an empty string.
 */
package pelroro

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syneno.db.rooms.ManageRequest
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchTemplateCategoriesCoroutine : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        var cachedData = ""
        try {
            val basePath = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
            // A null client ends the call with an empty result before any request is sent.
            val api = createApiClient("${basePath}api/template/category/") ?: return ""
            val payload = JsonObject().apply {
                val sortObj = JsonObject()
                // The settings value under key 77 is used as the sort field name, with "position"
                // as the fallback when there is no DAO or no value.
                sortObj.addProperty(RoomDatabaseGst.getAppSettingsDao()?.getValue(77) ?: "position", 1)
                add("sort", sortObj)
                addProperty("skip", 0)
                addProperty("limit", 100)
            }
            val response = api.submitPayload(payload)
            if (!response.isSuccessful) {
                return cachedData
            }
            val body = response.body() ?: return cachedData
            val json = JsonParser.parseString(body.toString()).asJsonObject
            // A successful HTTP response can still carry a non-200 code in its JSON body, and that
            // case returns empty.
            if (json.get("code").asInt != 200) {
                return cachedData
            }
            saveAppSetting(80, json.get("data").asJsonArray.toString())
            RoomDatabaseGst.getAppSettingsDao()?.getValue(80)
            RoomDatabaseGst.getManageRequestDao()
                ?.insert(ManageRequest("id_template_category_menu"))
            // An exception here leaves the result empty, even though key 80 already holds the
            // saved categories.
            withContext(Dispatchers.IO) { TemplateTitleFetcher().fetch() }
            cachedData = RoomDatabaseGst.getAppSettingsDao()?.getValue(80) ?: ""
        } catch (e: OutOfMemoryError) {
            // Any failure yields the empty result.
        } catch (e: Exception) {
        }
        return cachedData
    }

}
