package pelroro

import androidx.sqlite.SQLiteConnection
import com.syneno.db.rooms.TagsHomeTable
import com.syneno.db.rooms.dao.TagsHomeDao_Impl

/**
 * TagsHomeDao writes: [mode] 1 inserts (replacing a row with the same id), 0 updates the row with
 * the table's id.
 */
class TagsHomeWriter(private val dao: TagsHomeDao_Impl, private val table: TagsHomeTable, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as SQLiteConnection
        if (mode == 1) {
            dao.__insertAdapterOfTagsHomeTable.insert(connection, table)
        } else {
            dao.__updateAdapterOfTagsHomeTable.handle(connection, table)
        }
        return Unit
    }
}
