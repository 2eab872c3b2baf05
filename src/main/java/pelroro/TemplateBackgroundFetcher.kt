/*
 * Posts the template id as the JSON body {"id": templateId} to the templatebackground endpoint
 * under a base URL read from settings entry 55, and returns the background from the reply.
 */
package pelroro

import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.snapcial.template.pojo.TemplateBackground

class TemplateBackgroundFetcher(private val templateId: String) {

    suspend fun fetch(): TemplateBackground? {
        return try {
            // A missing DAO or entry leaves the base empty, so the client is built from the
            // relative path alone.
            val mainUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
            val apiClient = createApiClient("${mainUrl}api/templatebackground/")
                ?: return null
            val body = JsonObject().also { it.addProperty("id", templateId) }
            val response = apiClient.fetchTemplateBackground(body)
            if (response.isSuccessful) {
                val result = response.body()
                // Only a statusCode 200 body is cached locally and returned; any other outcome or
                // exception other than cancellation gives null.
                if (result != null && result.statusCode == 200) {
                    RoomDatabaseGst.getTemplateBackgroundDao()?.insert(result.background)
                    result.background
                } else null
            } else null
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the calling coroutine still stops instead of
            // getting null.
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
