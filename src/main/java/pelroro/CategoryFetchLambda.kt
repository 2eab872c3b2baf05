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
    /**
     * Returns false for a missing client, a thrown exception, an unsuccessful or empty response,
     * or non-object data. Past those checks it returns true, even when the category DAO is null.
     */
    suspend operator fun invoke(): Boolean {
        val dao = RoomDatabaseGst.getAppSettingsDao()
        val baseUrl = dao?.getValue(55) ?: ""
        // isSeries picks the spiral list endpoint, otherwise the spiral background list; folder
        // and File.separator are appended after the joined base and path.
        val relativePath = if (isSeries) "api/spiral/list/" else "api/spiralbackground/list/"
        val fullUrl = StringUtils.concat(
            UrlBuilder.join(baseUrl, relativePath),
            folder,
            File.separator
        )
        val response = try {
            val client = createApiClient(fullUrl) ?: return false
            client.fetchDefaultConfig()
        } catch (e: Exception) {
            return false
        }
        if (response == null || !response.a.k()) return false
        val body = response.b ?: return false
        val root = JsonParser.b(body.toString()).d()
        val dataElement: JsonElement = root.n("data")
        if (dataElement !is JsonObject) return false
        val dataObj = root.a.get("data") as? JsonObject ?: return false

        val entry = CategoryDataTable().apply {
            id = dataObj.n("_id").g()
            categoryId = dataObj.n("category_id").g()
            // Optional fields fall back to an empty string, or 0 for the purchase flag; fontName
            // and textName are read only when present.
            thumbHome = dataObj.n("home_thumbnail")?.g() ?: ""
            thumb = dataObj.n("thumb")?.g() ?: ""
            frontimage = dataObj.n("front_image").g()
            backImage = dataObj.n("back_image").g()
            position = dataObj.n("position").b()
            premium = dataObj.n("is_premium").b()
            enable = dataObj.n("enable").b()
            date = dataObj.n("date").g()
            ratioHome = dataObj.n("new_home_thumb_ratio")?.g() ?: ""
            ratio = dataObj.n("ratio_id")?.g() ?: ""
            proPremium = dataObj.n("is_purchase_premium")?.b() ?: 0
            fontName = if (dataObj.a.containsKey("fontName")) dataObj.n("fontName").g() else ""
            textName = if (dataObj.a.containsKey("textName")) dataObj.n("textName").g() else ""
        }

        RoomDatabaseGst.getCategoryDataTableDao()?.insert(entry)
        return true
    }
}
