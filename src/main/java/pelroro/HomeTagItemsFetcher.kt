/*
 * Fetches one page of tag-filtered home-screen items from a remote API, stores each item in a
 * local Room table and posts the page to a view model. The base URLs and a field prefix come from
 * app settings read by numeric key. Each JSON entry in the response becomes one TageHomeResTable
 * row. A malformed entry drops only that entry, while network or other failures are logged and
 * nothing is posted.
 */
package pelroro

import android.util.Log
import com.google.gson.JsonObject
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.snapcial.fragment.viewModel.HomeTagViewModel
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * All query values are fixed at construction, so each page or tag needs a new instance.
 */
class HomeTagItemsFetcher(
    private val tag: String,
    private val skip: Int,
    private val sort: String,
    private val subCategory: String,
    private val viewModel: HomeTagViewModel
) {

    /**
     * Operator form lets callers run it as fetcher() from a coroutine.
     */
    suspend operator fun invoke() {
        try {
            // A missing setting leaves the base empty, so only the relative path reaches
            // createApiClient.
            val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
            val apiClient = createApiClient(baseUrl + "api/tagwise/homescreen/")
            // A null client ends the call without posting anything.
            apiClient?.let { client ->
                val jsonObject = JsonObject().apply {
                    addProperty("tag", tag)
                    // Page size is fixed at 15, and skip is passed through unchanged as the
                    // offset.
                    addProperty("limit", 15)
                    addProperty("skip", skip)
                    addProperty("sort", sort)
                    addProperty("enable", 1)
                    addProperty("sub_category", subCategory)
                    val saved = RoomDatabaseGst.getAppSettingsDao()?.getValue(78) ?: "tot_"
                    // With setting 78 missing this sends "tot_saved".
                    addProperty("fields", saved + "saved")
                }
                // A null response returns early, so observers keep their previous value.
                val response: Response<JsonObject> = client.submitPayload(jsonObject) ?: return
                val tageHomeResFallList = ArrayList<TageHomeResTable>()
                // The Gson body is reserialized for org.json; a null body turns into text that is
                // not an object, so parsing throws and the outer catch logs it.
                val json = JSONObject(response.body().toString())
                // A non-200 code still posts the empty list below.
                if (json.getInt("code") == 200) {
                    val dataArr = json.getJSONArray("data")
                    if (dataArr.length() > 0) {
                        for (j in 0 until dataArr.length()) {
                            // Per-entry catch: a missing required key such as _id skips this
                            // entry, and entries already inserted stay stored.
                            try {
                                val item = dataArr.getJSONObject(j)
                                val data = TageHomeResTable().apply {
                                    this.tags = tag
                                    this.id = item.getString("_id")
                                    this.assetsId = item.getString("assets_id")
                                    this.categoryId =
                                        if (item.has("category_id")) item.getString("category_id") else ""
                                    this.date = item.getString("date")
                                    this.enable = item.getInt("enable")
                                    this.free = item.getInt("is_free")
                                    // Both premium flags are true only when the key exists and
                                    // equals 1.
                                    this.premium = item.has("is_premium") && item.getInt("is_premium") == 1
                                    this.proPremium = item.has("is_purchase_premium") && item.getInt("is_purchase_premium") == 1
                                    val typeStr = item.getString("menu_type")
                                    val assetBaseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
                                    // Asset folder of the thumbnail, chosen by menu type
                                    val dir = when (typeStr) {
                                        "sticker" -> "STIKKER/"
                                        "template" -> "TEMPLATE/"
                                        "spiral" -> "SPIRAL/"
                                        "glass_sticker" -> "GLASSSTIKER/"
                                        "glass_shape" -> "GLASSSHAP/"
                                        else -> "SPIRAL_BACKGROUND/"
                                    }
                                    // For example, menu_type "glass_shape" with home_thumbnail
                                    // "a.png" gives the asset base plus "GLASSSHAP/a.png"; unknown
                                    // types use SPIRAL_BACKGROUND/.
                                    this.thumbnail =
                                        if (item.has("home_thumbnail")) assetBaseUrl + dir + item.getString("home_thumbnail") else ""
                                    this.ratio =
                                        if (item.has("ratio")) item.getString("ratio") else ""
                                    // Falls back to the ratio set above, so it is empty when both
                                    // keys are absent.
                                    this.homeRatio =
                                        if (item.has("new_home_thumb_ratio")) item.getString("new_home_thumb_ratio") else ratio
                                    this.menuType = typeStr
                                    this.showTag =
                                        if (item.has("is_new")) item.getInt("is_new") else 0
                                    this.subCategory =
                                        if (item.has("sub_category")) item.getString("sub_category") else ""
                                }
                                // If the DAO is null the row is not stored but is still added to
                                // the posted list.
                                RoomDatabaseGst.getTageHomeResTableDao()?.insert(data)
                                tageHomeResFallList.add(data)
                            } catch (e: JSONException) {
                                e.localizedMessage
                            }
                        }
                    }
                }
                // postValue allows this background call to hand the list to the main thread.
                viewModel.getTags().postValue(tageHomeResFallList)
            }
        } catch (t: TimeoutException) {
            // Catches run in order from specific to general, so these two get their own log tag
            // before the general Exception catch.
            Log.e("TimeoutException", "snapcial", t)
        } catch (t: IOException) {
            Log.e("IOException", "snapcial", t)
        } catch (t: Exception) {
            Log.e("Exception", "snapcial", t)
        }
    }
}
