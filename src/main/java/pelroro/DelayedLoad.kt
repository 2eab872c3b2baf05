package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.snapcial.fragment.MaterialDataCallback
import com.syneno.snapcial.fragment.ViewAllMaterialFragment

/**
 * Deferred loads posted by screens; [kind] picks the branch.
 * 11: ViewAllMaterialFragment's material list, fetched like the sync jobs do (frames, backgrounds
 * and stickers from setting 55 + "api/<category>/", glass stickers and shapes from setting 56 with
 * the category as "event_name") and handed to MaterialDataCallback.
 */
class DelayedLoad(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val fragment = owner as ViewAllMaterialFragment
                val body = JsonObject()
                body.addProperty("skip", 0)
                body.addProperty("limit", 100)
                body.addProperty("search", "")
                val url = if (fragment.materialType == "GSS" || fragment.materialType == "GSH") {
                    body.addProperty("event_name", fragment.categoryName)
                    RoomDatabaseGst.getAppSettingsDao().getValue(56) ?: ""
                } else {
                    "${RoomDatabaseGst.getAppSettingsDao().getValue(55) ?: ""}api/${fragment.categoryName}/"
                }
                createApiClient(url)?.fetch(body)?.enqueue(MaterialDataCallback(fragment))
            }
        }
    }
}
