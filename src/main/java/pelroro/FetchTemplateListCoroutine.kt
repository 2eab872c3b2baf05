/*
 * Requests one page of up to 15 templates from a remote endpoint, optionally filtered by category
 * and image count. The endpoint's base address comes from the settings DAO. A successful response
 * with data is saved on the IO dispatcher before it is returned. Any other outcome returns an
 * empty list, while cancellation is rethrown.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

suspend fun fetchTemplateList(skip: Int, imageCount: Int, categoryId: String): ArrayList<TemplateData> {
    val list = ArrayList<TemplateData>()
    try {
        val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
        val value = appSettingsDao?.getValue(55) ?: ""

        // A missing settings value leaves only the relative path, and a null client ends the call
        // with the empty list.
        val client = createApiClient(value + "api/template/list/") ?: return list
        val jsonObject = JsonObject()
        jsonObject.addProperty("skip", skip)
        jsonObject.addProperty("limit", 15)
        if (categoryId.isNotEmpty()) {
            jsonObject.addProperty("category_id", categoryId)
        }
        // Zero means no image-count filter is sent. For example, 8 is sent as 5 and 3 is sent as
        // 3.
        if (imageCount != 0) {
            // The image count is capped at 5
            if (imageCount > 5) {
                jsonObject.addProperty("imageCount", 5)
            } else {
                jsonObject.addProperty("imageCount", imageCount)
            }
        }
        val response = client.fetchTemplate(jsonObject)

        // The HTTP status and the body's own code of 200 must both pass, and the data must be
        // non-empty.
        if ((response != null) && response.raw().isSuccessful) {
            val templateResponse = response.body() ?: return list
            if ((templateResponse.code == 200) && templateResponse.data.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    saveTemplateTask(categoryId, templateResponse)
                }
                return templateResponse.data
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation reaches the caller instead of being swallowed by the generic
        // catch below.
        throw e
    } catch (e: Exception) {
        // Any other failure yields the empty list
    }
    return list
}
