package pelroro

import com.google.gson.JsonObject
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.FilterAssets
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.lastUpdateTime
import com.syneno.saveAppSetting
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeoutException

class FilterListFetcher {

    /**
     * Returns true only when the server answers code 200 and the parsed list reaches the insert
     * step; every other path, including any exception, returns false.
     */
    suspend operator fun invoke(): Boolean {
        return try {
            run {
                val dao = RoomDatabaseGst.getAppSettingsDao()
                val baseUrl = dao?.getValue(55) ?: ""
                // The path is appended with no separator, so the stored base URL must supply its
                // own trailing slash.
                val service = createApiClient("${baseUrl}api/filter/") ?: return@run false

                val obj = JsonObject()
                val sort = JsonObject()
                sort.addProperty("position", 1)
                obj.add("sort", sort)
                // Requests start at offset 0 with a limit of 100, and no further pages are
                // requested.
                obj.addProperty("skip", 0)
                obj.addProperty("limit", 100)

                val res = service.submitPayload(obj)

                if (res != null && res.raw().isSuccessful) {
                    // The response body is turned into text and parsed again with org.json.
                    val s = "${res.body()}"
                    val obj2 = JSONObject(s)
                    if (obj2.getInt("code") == 200) {
                        val arr = obj2.getJSONArray("data")
                        val filterList = ArrayList<Filter>()
                        // Any missing key or wrong type throws JSONException, which abandons the
                        // whole list and returns false, so nothing is saved.
                        for (i in 0 until arr.length()) {
                            val o1 = arr.getJSONObject(i)
                            val f1 = Filter(
                                o1.getString("_id"),
                                o1.getString("category"),
                                o1.getString("banner"),
                                o1.getInt("position"),
                                o1.getInt("enable"),
                                o1.getString("textBackground_ColorCode"),
                                o1.getString("text_ColorCode")
                            )
                            val filtersArray = o1.getJSONArray("filters")
                            val filterAssets = ArrayList<FilterAssets>()
                            for (j in 0 until filtersArray.length()) {
                                val o2 = filtersArray.getJSONObject(j)
                                val isPremium = o2.getInt("is_premium")
                                val isFree = o2.getInt("is_free")
                                val asset = FilterAssets(
                                    o2.getString("_id"),
                                    o2.getString("title"),
                                    o2.getString("thumbnail"),
                                    o2.getString("home_thumbnail"),
                                    o2.getString("source"),
                                    o2.getInt("position"),
                                    isPremium,
                                    isFree
                                )
                                filterAssets.add(asset)
                            }
                            f1.filters = filterAssets
                            filterList.add(f1)
                        }

                        // The update time is saved before the insert, so it is stored even when
                        // the filter DAO is null.
                        saveAppSetting(117, "$lastUpdateTime")
                        val filterDao = RoomDatabaseGst.getFilterDao()
                        filterDao?.insertAll(filterList)
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        } catch (e: TimeoutException) {
            false
        } catch (e: IOException) {
            false
        } catch (e: Exception) {
            false
        }
    }
}
