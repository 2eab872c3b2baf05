package pelroro

import com.syneno.db.rooms.dao.RoomDatabaseGst

/** Removes a loaded ad id from the local database, if it is available. */
class LoadedAdIdDeleter(
    private val adId: String
) {
    fun delete() {
        // A null database or dao skips the delete without error.
        RoomDatabaseGst.Companion.getDatabase()
                ?.getLiveAdsLoadedIdDao()
                ?.delete(adId)
    }
}
