/*
 * Posts a paged request for spiral categories to api/spiral/category/ under the base URL in
 * setting 55. The sort field is named by setting 77, defaulting to "position", with value 1, and
 * the request carries the given skip and a limit of 100. If the HTTP reply succeeds and its body
 * code is 200, the JSON is cached in setting 66 with lastSaveTime in setting 65 and returned as
 * text. Every other outcome, thrown exceptions included, returns an empty string.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import com.syneno.lastSaveTime
import org.json.JSONObject
import retrofit2.Response

suspend fun fetchSpiralCategories(skip: Int): String {
    val limit = 100

    return try {
        val sortObject = JsonObject().apply {
            addProperty(
                RoomDatabaseGst.getAppSettingsDao()?.getValue(77)
                    ?: "position",
                1
            )
        }

        val payloadObject = JsonObject().apply {
            add("sort", sortObject)
            addProperty("skip", skip)
            addProperty("limit", limit)
        }

        val baseUrl = RoomDatabaseGst.getAppSettingsDao()
            ?.getValue(55) ?: ""

        val client =
            createApiClient(baseUrl + "api/spiral/category/")
                ?: return ""

        val response =
            client.submitPayload(body = payloadObject)

        if (response?.raw()?.isSuccessful == true) {

            val json = JSONObject("${response.body()}")
            val code = json.getInt("code")

            if (code == 200) {

                saveAppSetting(66, json.toString())
                saveAppSetting(65, lastSaveTime.toString())

                json.toString()

            } else {
                ""
            }

        } else {
            ""
        }

    } catch (e: Exception) {
        ""
    }
}
