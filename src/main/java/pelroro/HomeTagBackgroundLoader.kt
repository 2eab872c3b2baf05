/*
 * Saves a category's back image and then its front image with saveToFolder, and dismisses the tag
 * fragment on the main thread once both calls return a non-empty path. Both calls use the
 * app-settings value at key 5 as the url, or an empty string when the settings DAO is null. A
 * tagType of 1 picks the "SPIRAL" folder and any other value picks "SPIRAL_BACKGROUND".
 */
package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeTagBackgroundLoader(
    private val fragment: ViewHomeTagFragment,
    private val table: CategoryDataTable
) {
    suspend fun run() {
        // A fragment that is not attached has no context, so nothing is saved.
        val ctx = fragment.context ?: return

        val backPath = saveToFolder(
            context = ctx,
            url = RoomDatabaseGst.getAppSettingsDao()?.getValue(5).orEmpty(),
            folderPath = if (fragment.tagType == 1) "SPIRAL" else "SPIRAL_BACKGROUND",
            filename = table.backImage
        )

        val frontPath = saveToFolder(
            context = ctx,
            url = RoomDatabaseGst.getAppSettingsDao()?.getValue(5).orEmpty(),
            folderPath = if (fragment.tagType == 1) "SPIRAL" else "SPIRAL_BACKGROUND",
            filename = table.frontimage
        )

        // If either path is empty nothing happens; otherwise the dismiss is launched in a new Main
        // scope and is not awaited.
        if (backPath.isNotEmpty() && frontPath.isNotEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                homeTagDismissAction(fragment, table)
            }
        }
    }
}
