package pelroro

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.db.rooms.model.CollageModel

/**
 * Loads the collage models for the types 1 to 20, one list per type.
 * A missing DAO or result yields an empty list for that type.
 */
internal object CollageBatchLoader {
    suspend fun load(): ArrayList<ArrayList<CollageModel>> {
        val accumulators = ArrayList<ArrayList<CollageModel>>()
        // Always yields exactly 20 lists, index 0 for type 1; the DAO is looked up again for each
        // type.
        val bucket = (1..20).map { type ->
            RoomDatabaseGst.getCollageModelDao()?.deleteByType(type)?.let { ArrayList<CollageModel>(it) }
                ?: ArrayList<CollageModel>()
        }
        accumulators.addAll(bucket)
        return accumulators
    }
}
