/*
 * Saves a category's front image into a folder chosen by type, then calls backApply with a null
 * file only when saving returned a non-empty path.
 */
package pelroro

import com.syneno.SpiralRoot
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import java.io.File

suspend fun SpiralBackgroundLoader(
    root: SpiralRoot,
    type: String,
    backModel: CategoryDataTable,
    backApply: (String, CategoryDataTable, File?) -> Unit
) {
    var basePath = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
    // Only the exact string "spiral" selects SPIRAL; any other type, including other cases of that
    // word, selects SPIRAL_BACKGROUND.
    basePath = saveToFolder(root, basePath, if (type == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND", backModel.frontimage)
    if (basePath.isNotEmpty()) {
        backApply.invoke(type, backModel, null)
    }
}
