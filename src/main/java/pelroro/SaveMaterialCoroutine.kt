/*
 * Reports a save result through the callback and, for code 100, records the material as a filter
 * in the guest database.
 */
package pelroro

import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst

class SaveMaterialCoroutine(
    private val callback: (Boolean, Int) -> Unit,
    private val code: Int,
    private val materialId: String
){
    operator fun invoke() {
        // The callback always gets false first. Only code 100 brings a second call with true, made
        // after the insert even when no DAO is returned.
        callback(false, code)
        if (code == 100) {
            val material = SaveMaterial()
            material.id = materialId
            material.date = System.currentTimeMillis()
            material.type = "filter"
            val guestDao = RoomDatabaseGst.getSaveMaterialDao()
            guestDao?.insert(material)
            callback(true, code)
        }
    }
}
