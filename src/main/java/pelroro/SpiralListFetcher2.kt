package pelroro

import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient

class SpiralListFetcher2(
    private val type_: Int,
    private val limit_: Int,
    private val category: String
) {
    /**
     * Fixed at 0, so only the first limit_ items are ever requested.
     */
    private val skip_: Int = 0

    /**
     * Returns the raw response body text, or an empty string on any failure or missing body.
     */
    suspend fun fetch(): String {
        return try {
            val sbody = JsonObject().apply {
                addProperty("skip", skip_)
                addProperty("limit", limit_)
                addProperty("category_id", category)
            }
            // type_ 1 selects the spiral list; any other value selects the spiral background list.
            val baseUrl: String = if (type_ == 1) {
                (RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "") + "api/spiral/list/"
            } else {
                (RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "") + "api/spiralbackground/list/"
            }

            val swResponse = createApiClient(baseUrl)?.submitPayload(sbody) ?: return ""
            if (!swResponse.isSuccessful || swResponse.body() == null) return ""
            swResponse.body().toString()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ""
        }
    }
}
