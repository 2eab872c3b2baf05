/*
 * Sends a counter increment to the server for one item, counting it as saved or downloaded. It
 * builds a JSON payload holding the item id under a kind-specific field and an incr_field object.
 * The payload goes to one of two count endpoints built from a stored base URL.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import kotlinx.coroutines.CoroutineScope

class ServerCountLambda(
    private val kind: Int,
    private val itemId: String,
    private val saved: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every exception, from the settings lookups to the submit, is caught and ignored, so the
        // coroutine never fails.
        try {
            val statsObj = JsonObject()
            // The key is the stored prefix (setting 78, default "tot_") plus saved or downloaded,
            // for example tot_saved with value 1.
            val topKey = if (saved) {
                val prefix = RoomDatabaseGst.getAppSettingsDao()?.getValue(78) ?: "tot_"
                "${prefix}saved"
            } else {
                val prefix = RoomDatabaseGst.getAppSettingsDao()?.getValue(78) ?: "tot_"
                "${prefix}downloaded"
            }
            statsObj.addProperty(topKey, 1)

            val payload = JsonObject()
            // Kinds 1, 2 and 6 have their own id fields; any other kind is sent as drip_id.
            val idField = when (kind) {
                1 -> "spiral_id"
                2 -> "background_id"
                6 -> "cartoon_id"
                else -> "drip_id"
            }
            payload.addProperty(idField, itemId)
            payload.add("incr_field", statsObj)

            // Only kind 1 posts to the spiral count endpoint; every other kind goes to the bglist
            // count endpoint.
            val client = if (kind == 1) {
                // Without setting 55 the base is empty, leaving just the endpoint path.
                val base = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
                createApiClient("${base}api/spiral/count/")
            } else {
                val base = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
                createApiClient("${base}api/spiral/bglist/count/")
            }
            // If createApiClient returns null, nothing is sent.
            client?.submitPayload(payload)
        } catch (_: Exception) {
        }
    }
}
