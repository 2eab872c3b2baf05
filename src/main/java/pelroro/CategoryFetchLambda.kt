/*
 * Fetches one category record from the server and stores it in Room. The base URL comes from app
 * setting 55, and the endpoint depends on isSeries and the folder. The reply's "data" object is
 * copied field by field into a CategoryDataTable and inserted. A thrown request, a failed HTTP
 * status, an empty body or a missing "data" object all return false.
 */
package pelroro

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import java.io.File

internal class CategoryFetchLambda(
    private val folder: String,
    private val isSeries: Boolean
) {
    suspend operator fun invoke(): Boolean {
        val dao = RoomDatabaseGst.getAppSettingsDao()
        // If the DAO or the setting is absent, the base is empty and the URL starts with the
        // relative path.
        val baseUrl = dao?.getValue(55) ?: ""
        val relativePath = if (isSeries) "api/spiral/list/" else "api/spiralbackground/list/"
        // For example, folder "abc" with isSeries true gives base + "api/spiral/list/abc" + the
        // platform separator.
        val fullUrl = "$baseUrl$relativePath$folder${File.separator}"
        val response = try {
            val client = createApiClient(fullUrl) ?: return false
            client.fetchDefaultConfig()
        } catch (e: Exception) {
            return false
        }
        if (response == null || !response.raw().isSuccessful) return false
        val body = response.body() ?: return false
        val root = JsonParser.parseString(body.toString()).asJsonObject
        val dataElement: JsonElement? = root.get("data")
        if (dataElement !is JsonObject) return false
        val dataObj = root.get("data") as? JsonObject ?: return false

        val entry = CategoryDataTable().apply {
            // Keys read with a plain get(...).asX are required, and a missing one throws. Keys
            // read through ?. or has() fall back to "" or 0.
            id = dataObj.get("_id").asString
            categoryId = dataObj.get("category_id").asString
            thumbHome = dataObj.get("home_thumbnail")?.asString ?: ""
            thumb = dataObj.get("thumb")?.asString ?: ""
            frontimage = dataObj.get("front_image").asString
            backImage = dataObj.get("back_image").asString
            position = dataObj.get("position").asInt
            premium = dataObj.get("is_premium").asInt
            enable = dataObj.get("enable").asInt
            date = dataObj.get("date").asString
            ratioHome = dataObj.get("new_home_thumb_ratio")?.asString ?: ""
            ratio = dataObj.get("ratio_id")?.asString ?: ""
            proPremium = dataObj.get("is_purchase_premium")?.asInt ?: 0
            fontName = if (dataObj.has("fontName")) dataObj.get("fontName").asString else ""
            textName = if (dataObj.has("textName")) dataObj.get("textName").asString else ""
        }

        // When the DAO is null the insert is skipped, but invoke still returns true.
        RoomDatabaseGst.getCategoryDataTableDao()?.insert(entry)
        return true
    }
}
