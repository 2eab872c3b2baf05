package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient

class SpiralListFetcher(
    private val categoryType: Int,
    private val skip: Int,
    private val categoryId: String,
    private val limit: Int,
) {

    /**
     * Returns the raw response body as text, or an empty string when the client can't be created,
     * the request fails or throws, or the body is null.
     */
    suspend operator fun invoke(): String {
        var result = ""
        try {
            // Category type 2 selects the background list endpoint; any other value uses the plain
            // spiral list.
            val url = if (categoryType == 2) {
                val dao = RoomDatabaseGst.getAppSettingsDao()
                var baseUrl = dao?.getValue(55) ?: ""
                baseUrl += "api/spiralbackground/list/"
                baseUrl
            } else {
                val dao = RoomDatabaseGst.getAppSettingsDao()
                var baseUrl = dao?.getValue(55) ?: ""
                baseUrl += "api/spiral/list/"
                baseUrl
            }

            val service = createApiClient(url) ?: return result

            val obj = JsonObject()
            val sort = JsonObject()
            sort.l(1, "contry")
            sort.l(1, "position")
            obj.i("sort", sort)
            obj.l(skip, "skip")
            obj.m("category_id", categoryId)
            obj.l(limit, "limit")

            val res = service.submitPayload(obj)

            if (res != null && res.a.k()) {
                val body = res.b
                if (body != null) {
                    result = body.toString()
                }
            }
        } catch (e: Exception) {
            // Any failure yields an empty result
        }
        return result
    }
}
