package pelroro

import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst

/**
 * Reports a save outcome to the callback: false is reported first. Only for response code 100 is a
 * background SaveMaterial stored, and true reported after it.
 */
fun saveBackgroundMaterial(callback: (Boolean, Int) -> Unit, responseCode: Int, items: Backgrounds) {
    callback(false, responseCode)
    if (responseCode == 100) {
        SaveMaterial().run {
            id = items.id
            date = System.currentTimeMillis()
            type = "BG"
            // When the DAO getter returns null the insert is skipped, yet true is still reported.
            RoomDatabaseGst.getSaveMaterialDao()?.insert(this)
        }
        callback(true, responseCode)
    }
}
