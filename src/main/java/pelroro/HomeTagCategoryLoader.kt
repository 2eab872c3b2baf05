package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class HomeTagCategoryLoader (
    private val fragment: ViewHomeTagFragment,
    private val binding: FragmentViewHomeTagBinding,
){

    private val allowRetry = false

    suspend fun load() {

        // SpiralFirstPageFetcher runs on the IO dispatcher so that blocking work stays off the thread
        // that called load().
        val apiData = withContext(Dispatchers.IO) {
            SpiralFirstPageFetcher(
                fragment.tagType,
                fragment.maxCount,
                fragment.categoryId
            ).fetch()
        }

        // An empty response ends loading with no view update at all. Neither the list nor the
        // empty-state updater runs.
        if (apiData == "") {
            return
        }

        // A JSONException, such as a missing required key, shows TagViewUpdater instead. Rows
        // inserted before the failing element stay in the database.
        try {

            val responseJson = JSONObject(apiData)
            val jArray = responseJson.getJSONArray("data")

            if (jArray.length() > 0) {

                for (i in 0 until jArray.length()) {

                    val obj = jArray.getJSONObject(i)

                    val categoryCardDataTable = CategoryDataTable()

                    categoryCardDataTable.id = obj.getString("_id")
                    categoryCardDataTable.categoryId = obj.getString("category_id")
                    // Optional keys fall back to "" (or 0 for is_purchase_premium). Keys read with
                    // plain getString/getInt are required and throw when absent.
                    categoryCardDataTable.thumbHome =
                        if (obj.has("home_thumbnail")) obj.getString("home_thumbnail") else ""
                    categoryCardDataTable.thumb =
                        if (obj.has("thumb")) obj.getString("thumb") else ""
                    categoryCardDataTable.frontimage = obj.getString("front_image")
                    categoryCardDataTable.backImage = obj.getString("back_image")
                    categoryCardDataTable.position = obj.getInt("position")
                    categoryCardDataTable.premium = obj.getInt("is_premium")
                    categoryCardDataTable.enable = obj.getInt("enable")
                    categoryCardDataTable.date = obj.getString("date")
                    categoryCardDataTable.ratioHome =
                        if (obj.has("new_home_thumb_ratio")) obj.getString("new_home_thumb_ratio") else ""
                    categoryCardDataTable.ratio =
                        if (obj.has("ratio_id")) obj.getString("ratio_id") else ""
                    categoryCardDataTable.proPremium =
                        if (obj.has("is_purchase_premium")) obj.getInt("is_purchase_premium") else 0
                    categoryCardDataTable.fontName =
                        if (obj.has("fontName")) obj.getString("fontName") else ""
                    categoryCardDataTable.textName =
                        if (obj.has("textName")) obj.getString("textName") else ""

                    // Rows are inserted one at a time. When the DAO is null, the insert is skipped
                    // without error.
                    RoomDatabaseGst.getCategoryDataTableDao()
                        ?.insert(categoryCardDataTable)
                }

               // The shown list is read back from the database by fragment.categoryId, not built
               // from the parsed objects.
               val dbList   = RoomDatabaseGst.getCategoryDataTableDao()
                    ?.getAllByCategory(fragment.categoryId)

                val viewBinding = fragment.binding

                // A null fragment.binding or DAO result leaves the views untouched.
                if(viewBinding!=null && dbList!=null){

                    // The launch is not awaited, so load() returns before the list is populated.
                    CoroutineScope(Dispatchers.Main).launch {
                        ArrayList(dbList).let { populateViewHomeTags(it, viewBinding, it, fragment) }
                    }

                }


            } else {

                if (allowRetry) {
                    return
                }

                CoroutineScope(Dispatchers.Main).launch(block = HomeTagVisibilityUpdater(binding))

            }

        } catch (e: JSONException) {

            CoroutineScope(Dispatchers.Main).launch {
                TagViewUpdater(binding).update()
            }

        }
    }
}
