package pelroro

import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst

/**
 * Every progress value reports false first; only exactly 100 stores the sticker and then reports
 * true.
 */
inline fun stickerSaveAction(function: Function2<Boolean, Int, Unit>, it: Int, data: Sticker) {
    function(false, it)
    if (it == 100) {
        // mark as saved
        val saveMaterial = SaveMaterial().apply {
            this.id = data.id
            this.date = System.currentTimeMillis()
            this.type = "stickers"
        }
        RoomDatabaseGst.getSaveMaterialDao()?.insert(saveMaterial)
        function(true, it)
    }
}
