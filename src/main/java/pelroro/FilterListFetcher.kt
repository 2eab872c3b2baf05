/*
 * Downloads the filter category list and stores it in the local Room database, returning whether
 * that worked. It builds the endpoint from the base URL in app settings and posts a paged request
 * sorted by position. It parses each category and its nested filter assets into Filter and
 * FilterAssets rows, records the update time, then inserts all categories in one call. A failed
 * HTTP status, a body code other than 200, or any thrown exception gives false.
 */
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

    suspend operator fun invoke(): Boolean {
        return try {
            run {
                val dao = RoomDatabaseGst.getAppSettingsDao()
                // Setting 55 holds the base URL. If the DAO or the value is missing, the base is
                // empty and only the relative path remains.
                val baseUrl = dao?.getValue(55) ?: ""
                // Without an API client the run block returns false and no request is sent.
                val service = createApiClient("${baseUrl}api/filter/") ?: return@run false

                // The request asks for up to 100 categories starting at offset 0, with a sort on
                // position set to 1.
                val request = JsonObject()
                val sort = JsonObject()
                sort.addProperty("position", 1)
                request.add("sort", sort)
                request.addProperty("skip", 0)
                request.addProperty("limit", 100)

                val response = service.submitPayload(request)

                if (response != null && response.raw().isSuccessful) {
                    // The body becomes text by string interpolation, so a null body turns into the
                    // text null. JSONObject then throws, and the catch below turns that into
                    // false.
                    val bodyText = "${response.body()}"
                    val json = JSONObject(bodyText)
                    // getInt throws if code is missing. Any value other than 200 returns false and
                    // nothing is saved.
                    if (json.getInt("code") == 200) {
                        val arr = json.getJSONArray("data")
                        val filterList = ArrayList<Filter>()
                        for (i in 0 until arr.length()) {
                            val item = arr.getJSONObject(i)
                            // A missing or mistyped field in any item throws and aborts the whole
                            // batch. Because the insert comes after the loop, no partial list is
                            // stored.
                            val filter = Filter(
                                item.getString("_id"),
                                item.getString("category"),
                                item.getString("banner"),
                                item.getInt("position"),
                                item.getInt("enable"),
                                item.getString("textBackground_ColorCode"),
                                item.getString("text_ColorCode")
                            )
                            val filtersArray = item.getJSONArray("filters")
                            val filterAssets = ArrayList<FilterAssets>()
                            for (j in 0 until filtersArray.length()) {
                                val assetJson = filtersArray.getJSONObject(j)
                                val isPremium = assetJson.getInt("is_premium")
                                val isFree = assetJson.getInt("is_free")
                                val asset = FilterAssets(
                                    assetJson.getString("_id"),
                                    assetJson.getString("title"),
                                    assetJson.getString("thumbnail"),
                                    assetJson.getString("home_thumbnail"),
                                    assetJson.getString("source"),
                                    assetJson.getInt("position"),
                                    isPremium,
                                    isFree
                                )
                                filterAssets.add(asset)
                            }
                            // Assets are attached before the category joins the list, so each
                            // Filter reaches insertAll with its full asset list.
                            filter.filters = filterAssets
                            filterList.add(filter)
                        }

                        // Setting 117 receives the current lastUpdateTime as text before the
                        // insert runs. If insertAll throws, the timestamp has already been saved.
                        saveAppSetting(117, "$lastUpdateTime")
                        val filterDao = RoomDatabaseGst.getFilterDao()
                        // A null filter DAO skips the insert, but the method still returns true.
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
            // This clause catches everything the two earlier ones do not, including JSON parsing
            // errors, and maps it to false.
            false
        }
    }
}
