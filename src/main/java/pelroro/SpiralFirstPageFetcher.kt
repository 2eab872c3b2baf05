/*
 * Posts skip, limit and category_id to a spiral list endpoint chosen by type, with the base URL
 * from app setting 55. It returns the raw response body as a string, or an empty string on any
 * failure.
 */
package pelroro

import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient

class SpiralFirstPageFetcher(
    private val type: Int,
    private val limit: Int,
    private val category: String
) {
    /**
     * Fixed at 0, so only the first limit items are ever requested.
     */
    private val skip: Int = 0

    suspend fun fetch(): String {
        return try {
            val body = JsonObject().apply {
                addProperty("skip", skip)
                addProperty("limit", limit)
                addProperty("category_id", category)
            }
            // type 1 selects the spiral list; any other value selects the spiral background list.
            val baseUrl: String = if (type == 1) {
                (RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "") + "api/spiral/list/"
            } else {
                (RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "") + "api/spiralbackground/list/"
            }

            // A null client or null response gives the empty string.
            val response = createApiClient(baseUrl)?.submitPayload(body) ?: return ""
            // An HTTP failure and a missing body both give the same empty string, so callers
            // cannot tell them apart.
            if (!response.isSuccessful || response.body() == null) return ""
            response.body().toString()
        } catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of turning it
            // into an empty result.
            if (e is CancellationException) throw e
            ""
        }
    }
}
