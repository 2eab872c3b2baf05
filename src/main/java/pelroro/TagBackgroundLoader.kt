package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves only the tag's back image (the front image is empty), then closes the tag dialog on the
 * main thread when the save gave a path.
 */
suspend fun TagBackgroundLoader(fragment: ViewHomeTagFragment, table: CategoryDataTable) {
    val ctx = fragment.context ?: return
    val path = saveToFolder(
        ctx,
        RoomDatabaseGst.getAppSettingsDao()?.getValue(5).orEmpty(),
        if (fragment.tagType == 1) "SPIRAL" else "SPIRAL_BACKGROUND",
        table.backImage
    )
    if (path.isNotEmpty()) {
        CoroutineScope(Dispatchers.Main).launch {
            homeTagDismissAction(fragment, table)
        }
    }
}
