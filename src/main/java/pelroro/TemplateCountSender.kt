/*
 * Reports one template save or download by posting a JSON body to the base URL from app setting 55
 * followed by api/template/count/. The counter field name is the setting 78 prefix, or tot_ when
 * that setting is absent, followed by saved or downloaded. Any exception is swallowed, and a null
 * API client returns silently.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient

suspend fun sendTemplateCount(templateId: String, saved: Boolean) {
    try {
        val dao = RoomDatabaseGst.getAppSettingsDao()
        val baseUrl = dao?.getValue(55) ?: ""
        val apiClient = createApiClient(baseUrl + "api/template/count/") ?: return

        val body = JsonObject().apply {
            addProperty("template_id", templateId)

            // For example, with setting 78 absent and saved true, the body is {template_id: id,
            // incr_field: {tot_saved: 1}}.
            val incField = ((RoomDatabaseGst.getAppSettingsDao()?.getValue(78) ?: "tot_") +
                    if (saved) "saved" else "downloaded")

            val incrObj = JsonObject().apply {
                addProperty(incField, 1)
            }

            add("incr_field", incrObj)
        }

        apiClient.submitPayload(body)

    } catch (e: Exception) {
        // Failures are ignored
    }
}
