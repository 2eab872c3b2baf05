/*
 * Fetches one category's template list and saves it locally, returning true only after a
 * successful response yields a JSON object with no "code" key and the save on the IO dispatcher
 * finishes; any other outcome gives false.
 */
package pelroro

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.snapcial.template.pojo.TemplateData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun templateFetchCoroutine(categoryId: String): Boolean {
    val dao = RoomDatabaseGst.getAppSettingsDao()
    val apiUrl = dao?.getValue(55) ?: ""
    val separator = File.separator
    // The stored base is joined without a slash, so it needs to end in one; with no stored base
    // the path starts at api/.
    val url = "${apiUrl}api/template/list/$categoryId$separator"
    // Only the request itself is guarded; a failed request counts as no result.
    val response = try {
        val apiService = createApiClient(url)
        apiService?.fetchDefaultConfig()
    } catch (e: Exception) {
        null
    }
    return if (response != null && response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            val jsonObject = JsonParser.parseString(body.toString()).asJsonObject
            if (!jsonObject.has("code")) {
                val gson = Gson()
                val data = gson.fromJson(jsonObject, TemplateData::class.java)
                withContext(Dispatchers.IO) {
                    data.saveOrUpdateTemplates()
                }
                true
            } else {
                false
            }
        } else {
            false
        }
    } else {
        false
    }
}
