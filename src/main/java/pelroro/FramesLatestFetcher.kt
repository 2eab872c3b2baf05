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
        val app_settings = RoomDatabaseGst.getAppSettingsDao()
        val time = app_settings?.getValue(61)?.toLong() ?: System.currentTimeMillis()

        // A stored time equal to lastAdTime skips the download and still reports success.
        if (time == lastAdTime) {
            return true
        }

        try {
            // With no stored base link, the client is created from "api/frame/" alone.
            val apiLink = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""

            val apiService = createApiClient("${apiLink}api/frame/")

            if (apiService == null) return false

            val response = apiService.submitPayload(
                JsonObject().apply {
                    l(0, "skip")
                    l(100, "limit")
                    m("search", "")
                }
            )

            if (response == null) return false

            val jsonobject = JsonParser.b(response.b.toString()).d()

            // Frames are stored only when the response code is 200.
            if (jsonobject.n("code").b() == 200) {
                val framesList = jsonobject.n("data").c()
                framesList.forEach { item ->
                    val frame_images = arrayListOf<FramesLatestImages>()
                    item.d().n("frame_images").c().forEach { photoss ->
                        frame_images.add(
                            FramesLatestImages(
                                photoss.d().n("_id").g(),
                                photoss.d().n("image_url").g(),
                                photoss.d().n("filesize").f(),
                                photoss.d().n("ratio").g(),
                                photoss.d().n("subTitle").g(),
                                if (photoss.d().a.containsKey("isPremium")) photoss.d().n("isPremium").b() else 0,
                                if (photoss.d().a.containsKey("is_free")) photoss.d().n("is_free").b() else 0
                            )
                        )
                    }

                    val framesLatestDao = RoomDatabaseGst.getFramesLatestDao()
                    // Frames are inserted one by one. An exception partway keeps the earlier
                    // inserts and returns false.
                    framesLatestDao?.insert(
                        FramesLatest(
                            item.d().n("_id").g(),
                            item.d().n("title").g(),
                            item.d().n("thumbnail").g(),
                            item.d().n("position").b(),
                            item.d().n("enable").b(),
                            frame_images
                        )
                    )
                }

                // The timestamp is saved only after every frame is inserted, so a failed run never
                // matches lastAdTime on the next call.
                saveAppSetting(61, lastAdTime.toString())

                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            // Any failure, including missing JSON fields, reports false.
            return false
        }
    }
}
