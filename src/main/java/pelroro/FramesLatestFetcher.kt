/*
 * Pulls the first 100 frames from the server into the local database, skipping the download when
 * setting 61 already equals lastAdTime. Otherwise fetch builds a client from the base URL in
 * setting 55 and posts the paging body. It then inserts one FramesLatest row, with its images, per
 * returned item. Only after every item is inserted does it save lastAdTime under 61.
 */
package pelroro

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.FramesLatestImages
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.lastAdTime
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import kotlinx.coroutines.CoroutineScope

/** Downloads the latest frames and stores them in the local database. */
class FramesLatestFetcher(private val scope: CoroutineScope) {

    suspend fun fetch(): Boolean {
        val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
        // With no stored value the current time is compared instead; a non-numeric stored value
        // makes toLong throw here, before the try, so the caller sees it.
        val time = appSettingsDao?.getValue(61)?.toLong() ?: System.currentTimeMillis()

        if (time == lastAdTime) {
            return true
        }

        try {
            // A missing base URL leaves the path as just "api/frame/".
            val apiLink = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""

            val apiService = createApiClient("${apiLink}api/frame/")

            if (apiService == null) return false

            val response = apiService.submitPayload(
                JsonObject().apply {
                    addProperty("skip", 0)
                    addProperty("limit", 100)
                    addProperty("search", "")
                }
            )

            if (response == null) return false

            val json = JsonParser.parseString(response.body().toString()).asJsonObject

            // Any other code returns false and stores nothing.
            if (json.get("code").asInt == 200) {
                val framesList = json.get("data").asJsonArray
                framesList.forEach { item ->
                    val frameImages = arrayListOf<FramesLatestImages>()
                    item.asJsonObject.get("frame_images").asJsonArray.forEach { image ->
                        frameImages.add(
                            FramesLatestImages(
                                image.asJsonObject.get("_id").asString,
                                image.asJsonObject.get("image_url").asString,
                                image.asJsonObject.get("filesize").asLong,
                                image.asJsonObject.get("ratio").asString,
                                image.asJsonObject.get("subTitle").asString,
                                if (image.asJsonObject.has("isPremium")) image.asJsonObject.get("isPremium").asInt else 0,
                                if (image.asJsonObject.has("is_free")) image.asJsonObject.get("is_free").asInt else 0
                            )
                        )
                    }

                    val framesLatestDao = RoomDatabaseGst.getFramesLatestDao()
                    framesLatestDao?.insert(
                        FramesLatest(
                            item.asJsonObject.get("_id").asString,
                            item.asJsonObject.get("title").asString,
                            item.asJsonObject.get("thumbnail").asString,
                            item.asJsonObject.get("position").asInt,
                            item.asJsonObject.get("enable").asInt,
                            frameImages
                        )
                    )
                }

                // Written only after all items are stored, so a failed run leaves 61 unchanged and
                // the next call downloads again.
                saveAppSetting(61, lastAdTime.toString())

                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            return false
        }
    }
}
