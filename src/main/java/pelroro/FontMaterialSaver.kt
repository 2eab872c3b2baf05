/*
 * Forwards font download progress to the callback and, at exactly 100, saves a font record, then
 * reports completion.
 */
package pelroro

import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst

suspend fun saveFontMaterial(callback: (Boolean, Int) -> Unit, progress: Int, materialId: String) {
    callback(false, progress)
    if (progress == 100) {
        SaveMaterial().apply {
            id = materialId
            date = System.currentTimeMillis()
            type = "font"
            // The insert is skipped if the DAO is null.
            RoomDatabaseGst.getSaveMaterialDao()?.insert(this)
        }
        callback(true, progress)
    }
}
