/*
 * Parses categories from a JSON string and inserts each one through the category DAO. Then, on the
 * main dispatcher, it passes the collected list and the loading flag to backgroundPagerSetup. An
 * empty string or an empty data array still reaches the pager setup, with an empty list.
 */
package pelroro

import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class SaveCategoriesCoroutine(
  val activity: BackgroundEffectEditorActivity,
  val binding: ActivityBackgroundEffectsBinding,
  val json: String,
  val showLoading: Boolean
) {
  suspend fun run() {
    val categories = arrayListOf<CategoryTable>()
    if (json != "") {
      val jsonObject = JSONObject(json)
      val jsonArray = jsonObject.getJSONArray("data")
      if (jsonArray.length() > 0) {
        (0 until jsonArray.length()).forEach { index ->
          val objItem = jsonArray.getJSONObject(index)
          val category = CategoryTable()
          // A missing key makes JSONObject throw, which ends the loop before the pager setup runs.
          category.id = objItem.getString("_id")
          category.title = objItem.getString("title")
          category.position = objItem.getInt("position")
          category.enable = objItem.getInt("enable")
          category.categoryType = 2
          // With a null DAO the insert is skipped, but the category still goes into the list.
          RoomDatabaseGst.getCategoryTableDao()?.insert(category)
          categories.add(category)

        }
      }
    }
    withContext(Dispatchers.Main) { backgroundPagerSetup(showLoading, binding, categories, activity) }
  }
}
