package pelroro

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastSaveTime
import com.syneno.retrofit.createApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * The start-up sync's first step: the server's last content update (api/updatetime/, its data.update_time) becomes
 * lastSaveTime, against which the cached lists are checked. True when the server answered, so the
 * fetches go on.
 */
class AppDataUpdateCoroutine : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = try {
        val client = createApiClient(RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "")
        val time = client?.getUpdateTime()?.getAsJsonObject("data")?.get("update_time")?.asLong
        if (time != null) lastSaveTime = time
        time != null
    } catch (e: Exception) {
        false
    }
}
