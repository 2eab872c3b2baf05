/*
 * Fetches one page of collage entries from a remote endpoint and mirrors them into the local
 * collage table, returning whether that worked. The base URL is read from the settings table, and
 * the request body carries skip, limit and an enable filter. Each returned item either updates the
 * row found by its id or is inserted as a new row. Any failure returns false, from a missing
 * client to a malformed field.
 */
package pelroro

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient

suspend fun CollageFetcher(skip: Int, limit: Int, type: Int): Boolean {
    try {
        // If the setting is missing the base is empty, so only the relative path is passed to the
        // client.
        var baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
        val url = baseUrl + "api/collage/all/"
        val apiService = createApiClient(url)
        var query = JsonObject()
        query.addProperty("skip", skip)
        query.addProperty("limit", limit)
        query.addProperty("enable", type)
        // A null client and a null response both lead to false below.
        val response = apiService?.submitPayload(query)
        if (response != null) {
            if (response.raw().isSuccessful) {
                // The body is turned back into text and parsed again, so it must be a JSON object
                // with a numeric code and a data array. Otherwise the parse or get throws and the
                // catch returns false.
                val jsonObject = JsonParser.parseString(response.body().toString()).asJsonObject
                // HTTP success alone is not enough: the payload's own code must also be 200.
                if (200 == jsonObject.get("code").asInt) {
                    val jsonArray = jsonObject.get("data").asJsonArray
                    // An empty data array writes nothing and still returns true.
                    for (json in jsonArray) {
                        val mUser = json.asJsonObject
                        // Update the stored collage if it exists, otherwise insert a new one
                        var collage = RoomDatabaseGst.getCollageModelDao()?.getById(mUser.get("_id").asString)
                        // An existing row keeps any properties not listed here and is written back
                        // through insertModel.
                        if (collage != null) {
                            collage.idOnline = mUser.get("_id").asString
                            collage.thumb = mUser.get("thumbnail").asString
                            // Each flag is true only when its field equals exactly 1, so 0 or 2
                            // both give false.
                            collage.free = mUser.get("is_premium").asInt == 1
                            collage.premium = mUser.get("is_purchase_premium").asInt == 1
                            collage.enable = mUser.get("enable").asInt == 1
                            collage.position = mUser.get("position").asInt
                            collage.imageCount = mUser.get("imageCount").asInt
                            RoomDatabaseGst.getCollageModelDao()?.insertModel(collage)
                        } else {
                            RoomDatabaseGst.getCollageModelDao()?.insert(
                                CollageModel(
                                    idOnline = mUser.get("_id").asString,
                                    thumb = mUser.get("thumbnail").asString,
                                    free = mUser.get("is_premium").asInt == 1,
                                    premium = mUser.get("is_purchase_premium").asInt == 1,
                                    enable = mUser.get("enable").asInt == 1,
                                    position = mUser.get("position").asInt,
                                    imageCount = mUser.get("imageCount").asInt
                                )
                            )
                        }
                    }
                    return true
                } else return false
            } else return false
        } else return false
    } catch (e: Exception) {
        // This also catches exceptions thrown partway through the loop, and rows already written
        // before the failure stay stored.
        return false
    }
}
