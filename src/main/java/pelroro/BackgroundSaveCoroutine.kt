/*
 * Saves a category item's back image and then its front image into a folder read from the
 * settings, and reports the result on the main thread only when both saves return a non-empty
 * path.
 */
package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundSaveCoroutine(
    val photos: MyPhotos,
    val fileInfo: FileInfo,
    val item: CategoryDataTable
) {
    suspend fun execute() {
        // Setting 5 gives the root folder; if the settings DAO or the value is missing, the root
        // is an empty string. The subfolder is "SPIRAL" only when the menu is exactly "spiral";
        // any other menu, including null, gives "SPIRAL_BACKGROUND".
        val rootPath = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
        val subFolder = if (fileInfo.menu == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND"
        val path = saveToFolder(photos, rootPath, subFolder, item.backImage)

        val rootPath2 = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
        val subFolder2 =
            if (fileInfo.menu == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND"
        val frontPath = saveToFolder(photos, rootPath2, subFolder2, item.frontimage)

        // If either save returns an empty string, saveResult is never called and the caller gets
        // no signal.
        if (path.isNotEmpty() && frontPath.isNotEmpty()) {

            withContext(Dispatchers.Main) {
                photos.saveResult(fileInfo)
            }
        }
    }

}
