package pelroro

import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.db.rooms.dao.RoomDatabaseGst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the collage model's stickers from the local table, falling back to a sync job only when
 * the first read finds nothing.
 */
class CollageStickerLoader(val collageModel: CollageViewModel) {

    suspend fun load(){
        val dao = RoomDatabaseGst.getStickerDao()
        val data = dao?.getData()
        if (!data.isNullOrEmpty()) {
            collageModel.stickerLiveData.postValue(data)
        } else {
            // The sync runs on the IO dispatcher. If it returns false, an empty list is set.
            val work = withContext(Dispatchers.IO) {
                syncStickers()
            }
            if (work) {
                // The sync may have filled the table, so it is read again
                val syncedDao = RoomDatabaseGst.getStickerDao()
                val syncedData = syncedDao?.getData()
                if (syncedDao != null && syncedData != null) {
                    collageModel.stickerLiveData.postValue(syncedData)
                } else {
                    // An empty list is set when the re-read still finds nothing.
                    collageModel.stickerLiveData.postValue(ArrayList<Any>())
                }
            } else collageModel.stickerLiveData.postValue(ArrayList<Any>())
        }
    }
}
