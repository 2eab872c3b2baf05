/*
 * Saves the table's front image into a folder chosen from the file info's menu. If saving returns
 * a non-empty string, it records the file info on the main thread.
 */
package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpiralBackgroundSaver(
    private val photos: MyPhotos,
    private val info: FileInfo,
     private val table: CategoryDataTable
) {
    suspend fun execute() {
        // Reads app setting 5 and falls back to an empty string when the DAO or the value is null;
        // the result goes to saveToFolder unchanged.
        val appSettings = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""

        var success = ""

        // Only a menu of exactly "spiral" selects SPIRAL; any other value, null included, selects
        // SPIRAL_BACKGROUND.
        if (Objects.equals(info.menu,"spiral")){
            success = saveToFolder(photos, appSettings, "SPIRAL",table.frontimage)
        }
        else{
            success = saveToFolder(photos, appSettings, "SPIRAL_BACKGROUND",table.frontimage)
        }

        // An empty string from saveToFolder counts as failure, so saveFileInfo is skipped.
        if (success.length >0){

            withContext(Dispatchers.Main){
                saveFileInfo(photos,info)
            }

        }
    }
}
