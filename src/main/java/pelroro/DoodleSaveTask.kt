/*
 * Saves a doodle record. The callback first gets false, and only type 100 inserts a SaveMaterial
 * with the current time and type "doodle" and then gets true, so other types never get true.
 */
package pelroro

import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst

class DoodleSaveTask(
    val callback: (Boolean, Int) -> Unit,
    val type: Int,
    val id: String,
    val tag: String
) {

    suspend fun run() {
        callback.invoke(false, type)

        if (type == 100) {
            // If the DAO is null the insert is skipped, but the callback still gets true.
            RoomDatabaseGst.getSaveMaterialDao()
                ?.insert(SaveMaterial().apply {
                    id = this@DoodleSaveTask.id
                    date = System.currentTimeMillis()
                    type = "doodle"
                })

            callback.invoke(true, type)
        }
    }
}
