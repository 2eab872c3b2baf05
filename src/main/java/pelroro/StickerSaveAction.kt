/*
 * Passes each progress value to the callback with false. Only at exactly 100 does it save the
 * sticker as a timestamped "stickers" entry and call back again with true.
 */
package pelroro

import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst

inline fun stickerSaveAction(callback: Function2<Boolean, Int, Unit>, progress: Int, sticker: Sticker) {
    callback(false, progress)
    if (progress == 100) {
        // mark as saved
        val saveMaterial = SaveMaterial().apply {
            this.id = sticker.id
            this.date = System.currentTimeMillis()
            this.type = "stickers"
        }
        RoomDatabaseGst.getSaveMaterialDao()?.insert(saveMaterial)
        callback(true, progress)
    }
}
