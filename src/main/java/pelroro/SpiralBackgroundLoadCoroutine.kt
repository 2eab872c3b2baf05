/*
 * Saves the category's front image into a folder under the root path read from app settings, and
 * when saving returns a non-empty path, runs the home tag dismiss action on the main thread.
 */
package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ViewHomeTagFragment.spiralBackgroundLoadCoroutine(
    categoryDetailData: CategoryDataTable
) {
    val context = requireContext()
    val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
    val rootPath = appSettingsDao?.getValue(5) ?: ""
    // A tagType of 1 picks SPIRAL; any other value picks SPIRAL_BACKGROUND.
    val folderName = if (tagType == 1) "SPIRAL" else "SPIRAL_BACKGROUND"
    val path = saveToFolder(context, rootPath, folderName, categoryDetailData.frontimage)
    if (path.isNotEmpty()) {
        // This is a new standalone scope, so the launch is not cancelled together with the
        // fragment.
        CoroutineScope(Dispatchers.Main).launch {
            homeTagDismissAction(this@spiralBackgroundLoadCoroutine, categoryDetailData)
        }
    }
}
