package pelroro

import androidx.sqlite.SQLiteConnection
import com.syneno.db.rooms.Converters

/**
 * CollageModelDao.deleteByType, run read-only: its callers take the collage layouts for [type]
 * photos, in position order, from it.
 */
class DeleteByTypeCallable(private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = queryCollagesByImageCount(p1 as SQLiteConnection, type, Converters())
}
