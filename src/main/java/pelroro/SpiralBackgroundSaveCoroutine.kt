/*
 * Saves the photos with the category's backImage into a folder chosen by the file's menu. Only
 * when that save returns a non-empty path does it run PhotoResultSaver2 on the main dispatcher.
 * Any other result skips that step.
 */
package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun spiralBackgroundSaveCoroutine(photos: MyPhotos, fileInfo: FileInfo, categoryTable: CategoryDataTable) {
    // A missing settings DAO or a missing value both give an empty string here.
    val secondaryFolder = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
    // Only the exact menu "spiral" picks SPIRAL. Any other menu, null included, picks
    // SPIRAL_BACKGROUND.
    val targetFolder = if (fileInfo.menu == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND"
    val savedPath = saveToFolder(photos, secondaryFolder, targetFolder, categoryTable.backImage)
    if (savedPath.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            PhotoResultSaver2(photos, fileInfo).save()
        }
    }
}
