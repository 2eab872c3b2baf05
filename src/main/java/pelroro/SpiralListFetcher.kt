/*
 * Fetches one page of spiral items for a category and returns the raw response body as text. It
 * returns an empty string when any step fails. The category type picks the endpoint path, and the
 * base URL comes from app settings. Skip, limit and category id travel in the request body.
 * Cancellation is rethrown, while every other exception is swallowed.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import kotlin.coroutines.cancellation.CancellationException

class SpiralListFetcher(
    private val categoryType: Int,
    private val skip: Int,
    private val categoryId: String,
    private val limit: Int,
) {

    suspend operator fun invoke(): String {
        var result = ""
        try {
            // Type 2 selects the background list endpoint, and every other value uses the plain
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

            // Without an API client the empty string is returned at once.
            val service = createApiClient(url) ?: return result

            val payload = JsonObject()
            val sort = JsonObject()
            sort.addProperty("contry", 1)
            sort.addProperty("position", 1)
            payload.add("sort", sort)
            payload.addProperty("skip", skip)
            payload.addProperty("category_id", categoryId)
            payload.addProperty("limit", limit)

            val response = service.submitPayload(payload)

            if (response != null && response.raw().isSuccessful) {
                val body = response.body()
                // A successful response with a null body also leaves the result empty.
                if (body != null) {
                    result = body.toString()
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of turning into an empty
            // result.
            throw e
        } catch (e: Exception) {
            // Any failure yields an empty result
        }
        return result
    }
}
