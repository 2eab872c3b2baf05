package pelroro

import androidx.sqlite.SQLiteConnection
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.db.rooms.dao.CollageModelDao_Impl

/**
 * CollageModelDao.insert ([mode] 0, blocking) and insertModel ([mode] 1, suspending): writes one
 * collage layout, replacing a row with the same idOnline.
 */
class InsertModelCallable(
    private val dao: CollageModelDao_Impl,
    private val model: CollageModel,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        dao.insertionAdapter.insert(p1 as SQLiteConnection, model)
        return if (mode == 1) Unit else null
    }
}
