/*
 * Fills the view model's sticker categories from a JSON list cached in the settings table, and
 * fetches the list first when the cache is empty. Values are posted rather than set, and when the
 * fetch returns null an empty list is posted.
 */
package pelroro

import com.google.gson.Gson
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.adapter.TemplateCategory
import com.syneno.snapcial.template.viewModel.TemplateEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TemplateBackgroundLoader(viewModel: TemplateEditorViewModel) {
    val stickersJson = RoomDatabaseGst.getAppSettingsDao()?.getValue(81) ?: ""
    // Any non-empty cached text is parsed directly, and parse errors are not caught here.
    if (stickersJson != "") {
        // The setting is read a second time for parsing instead of reusing stickersJson.
        viewModel.stickers.postValue(Gson().fromJson<ArrayList<TemplateCategory>>(RoomDatabaseGst.getAppSettingsDao()?.getValue(81) ?: "", object : com.google.gson.reflect.TypeToken<ArrayList<TemplateCategory>>() {}.type))
    } else {
        // No cached list yet: fetch it off the main thread, then read it back from the settings
        val r = withContext(Dispatchers.IO) { TemplateTitleFetcher().fetch() }
        if (r != null) {
            viewModel.stickers.postValue(Gson().fromJson<ArrayList<TemplateCategory>>(RoomDatabaseGst.getAppSettingsDao()?.getValue(81) ?: "", object : com.google.gson.reflect.TypeToken<ArrayList<TemplateCategory>>() {}.type))
        } else {
            // Observers still get a value, an empty list, when the fetch returns null.
            viewModel.stickers.postValue(ArrayList())
        }
    }
}
