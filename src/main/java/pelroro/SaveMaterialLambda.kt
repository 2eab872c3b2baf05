/*
 * Coroutine body that reports a result code through a callback. For code 100 it also inserts a
 * SaveMaterial row stamped with the current time. The callback first gets false with the code,
 * then, for code 100 only, true with the same code after the insert.
 */
package pelroro

import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst

import kotlinx.coroutines.CoroutineScope

class SaveMaterialLambda(
    val callback: Function2<Boolean, Int, Unit>,
    val resultCode: Int,
    val materialId: String,
    val label: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val code = this.resultCode
        this.callback(false, code)
        // a finished download is stored as a saved font
        if (code == 100) {
            val saveMaterial = SaveMaterial()
            saveMaterial.id = this.materialId
            saveMaterial.date = System.currentTimeMillis()
            saveMaterial.type = "font"
            val dao = RoomDatabaseGst.getSaveMaterialDao()
            // If no DAO is returned, the insert is skipped but the true callback still fires.
            dao?.insert(saveMaterial)
            this.callback(true, code)
        }
    }
}
