package pelroro

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient

/**
 * Returns true only when the call succeeds and the body's code is 200; every other outcome returns
 * false.
 */
suspend fun CollageFetcher(skip: Int, limit: Int, type: Int): Boolean {
    try {
        // With no stored base URL, the endpoint is only the relative "api/collage/all/".
        var api = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
        val apiClient = api + "api/collage/all/"
        val apiService = createApiClient(apiClient)
        var query = JsonObject()
        query.l(skip, "skip")
        query.l(limit, "limit")
        // The type argument is sent under the "enable" key.
        query.l(type, "enable")
        val response = apiService?.submitPayload(query)
        if (response != null) {
            if (response.a.k()) {
                val jsonObject = JsonParser.b(response.b.toString()).d()
                // A successful HTTP call is not enough; the body's own code must also be 200.
                if (200 == jsonObject.n("code").b()) {
                    val jsonArray = jsonObject.n("data").c()
                    for (json in jsonArray.a) {
                        val mUser = json.d()
                        // Update the stored collage if it exists, otherwise insert a new one
                        var obj = RoomDatabaseGst.getCollageModelDao()?.getById(mUser.n("_id").g())
                        if (obj != null) {
                            obj.idOnline = mUser.n("_id").g()
                            obj.thumb = mUser.n("thumbnail").g()
                            // Flags arrive as integers; only 1 gives true, and 0 or any other
                            // number gives false.
                            obj.isFree = mUser.n("is_premium").b() == 1
                            obj.isPremium = mUser.n("is_purchase_premium").b() == 1
                            obj.enable = mUser.n("enable").b() == 1
                            obj.position = mUser.n("position").b()
                            obj.imageCount = mUser.n("imageCount").b()
                            RoomDatabaseGst.getCollageModelDao()?.insertModel(obj)
                        } else {
                            RoomDatabaseGst.getCollageModelDao()?.insert(
                                CollageModel(
                                    idOnline = mUser.n("_id").g(),
                                    thumb = mUser.n("thumbnail").g(),
                                    isFree = mUser.n("is_premium").b() == 1,
                                    isPremium = mUser.n("is_purchase_premium").b() == 1,
                                    enable = mUser.n("enable").b() == 1,
                                    position = mUser.n("position").b(),
                                    imageCount = mUser.n("imageCount").b()
                                )
                            )
                        }
                    }
                    // Also true when the data array is empty.
                    return true
                } else return false
            } else return false
        } else return false
    } catch (e: Exception) {
        // A missing field partway through leaves earlier rows already written but still returns
        // false.
        return false
    }
}
