/*
 * Passes the settings value stored under key 5 (or an empty string when the DAO or value is null),
 * a folder name chosen from type, and the table's back image to saveToFolder, then calls the
 * callback only when that returns a non-empty result.
 */
package pelroro

import com.syneno.SpiralRoot
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.saveToFolder

/** Async loader for category backgrounds. */
class CategoryBackgroundLoader(
    private val root: SpiralRoot,
    private val type: String,
    private val table: CategoryDataTable,
    private val callback: TagHomeDataHandler
) {
    suspend fun invoke() {
        val url = RoomDatabaseGst.getAppSettingsDao()
            ?.getValue(5) ?: ""
        // Only the exact string "spiral" selects SPIRAL; every other type, including an empty one,
        // selects SPIRAL_BACKGROUND.
        val categoryName = if (type == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND"
        val image = saveToFolder(root, url, categoryName, table.backImage)
        if (image.isNotEmpty()) {
            callback.invoke(type, table, null)
        }
    }
}
