/*
 * Runs as a suspend block on a coroutine scope: it reads the folder setting under key 5, saves the
 * category's back image and then its front image through saveToFolder, and calls the callback with
 * the type, the table and a null third argument. The second save runs even when the first returns
 * an empty path.
 */
package pelroro

import com.syneno.SpiralRoot
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the back and front images of a category and notifies the callback
 * once both resulting paths are non-empty.
 */
class BackgroundLoadCoroutine(
    private val root: SpiralRoot,
    private val type: String,
    private val table: CategoryDataTable,
    private val callback: TagHomeDataHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bgFolder = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
        // The subfolder label is "SPIRAL" only when type equals "spiral" exactly; any other value,
        // including "Spiral", gets "SPIRAL_BACKGROUND".
        var backPath = saveToFolder(
            root, bgFolder,
            if (type == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND",
            table.backImage
        )
        val frontFolder = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
        val frontPath = saveToFolder(
            root, frontFolder,
            if (type == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND",
            table.frontimage
        )
        // If either path is empty the callback is skipped, so the caller is not told about the
        // failure.
        if (backPath.length > 0 && frontPath.length > 0) {
            callback.invoke(type, table, null)
        }
    }
}
