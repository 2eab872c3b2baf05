/*
 * Fetches home banners from the api/banner/ endpoint and caches them in the Room database. The
 * base URL comes from app setting 55, and the request posts an empty JSON object. If the HTTP
 * reply succeeds and the body's code is 200, the parsed banners replace the stored ones. The data
 * object's auto_scroll, enable and duration values and the session start time are then saved as
 * settings. Only that path returns true; every other outcome, including any thrown exception,
 * yields false.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.HomeBanner
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import com.syneno.sessionStartTime
import java.io.IOException
import java.util.concurrent.TimeoutException
import org.json.JSONObject
import retrofit2.Response

suspend fun fetchHomeBanners(): Boolean = try {
    val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""

    // Returns false without sending a request when no client can be built.
    val apiHelper = createApiClient(
        baseUrl + "api/banner/"
    ) ?: return false

    val response: Response<*>? = apiHelper.submitPayload(JsonObject())

    if (response != null) {
        if (response.raw().isSuccessful) {
            // Stored banners are replaced only after every banner in the body is parsed
            val jsonMainObject = JSONObject("${response.body()}")
            val status = jsonMainObject.getInt("code")

            if (status == 200) {
                val jsonObject = jsonMainObject.getJSONObject("data")
                val jsonObjectArr = jsonObject.getJSONArray("getAllData")
                val newBanners = ArrayList<HomeBanner>()

                // Each element needs all seven fields. A missing one throws before any stored
                // banner is changed.
                for (i in 0 until jsonObjectArr.length()) {
                    val homeBanner = HomeBanner()

                    homeBanner.id =
                        jsonObjectArr.getJSONObject(i).getString("_id")
                    homeBanner.banner =
                        jsonObjectArr.getJSONObject(i).getString("banner")
                    homeBanner.categoryId =
                        jsonObjectArr.getJSONObject(i).getString("category_id")
                    homeBanner.categoryName =
                        jsonObjectArr.getJSONObject(i).getString("category_name")
                    homeBanner.position =
                        jsonObjectArr.getJSONObject(i).getInt("position")
                    homeBanner.enable =
                        jsonObjectArr.getJSONObject(i).getInt("enable")
                    homeBanner.subId =
                        jsonObjectArr.getJSONObject(i).getString("sub_id")


                    newBanners.add(homeBanner)
                }

                val banners = RoomDatabaseGst.getHomeBannerDao()
                // Delete runs before the inserts, so afterwards the table holds only this
                // response's banners.
                banners?.deleteAll()

                val data = RoomDatabaseGst
                    .getDatabase()
                    ?.getHomeBannerDao()

                for (homeBanner in newBanners) {
                    data?.insert(homeBanner)
                }

                // Settings 122 to 124 store integers from the data object as strings. A missing
                // key throws after the banners are already replaced, and the call returns false.
                saveAppSetting(122, jsonObject.getInt("auto_scroll").toString())

                saveAppSetting(123, jsonObject.getInt("enable").toString())

                saveAppSetting(124, jsonObject.getInt("duration").toString())

                saveAppSetting(121, sessionStartTime.toString())

                true
            } else {
                false
            }
        } else {
            false
        }
    } else {
        false
    }
}catch (e: TimeoutException){
    false
}catch (e: IOException){
    false
}catch (e: Exception){
    false
}
