/*
 * Reads the whole FramesLatest table through a connection passed in untyped, building one
 * FramesLatest per row; the frameImages text is turned into images by the DAO's converters. The
 * statement is closed in finally, so it is released even when a column lookup or conversion
 * throws.
 */
package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.dao.FramesLatestDao_Impl

/**
 * FramesLatestDao.getAll: every latest frame, in position order.
 */
class FramesLatestListQuery(private val dao: FramesLatestDao_Impl) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // p1 must be an SQLiteConnection, or the cast throws ClassCastException before any
        // statement is prepared.
        val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM FramesLatest ORDER BY position ASC")
        try {
            val result = ArrayList<FramesLatest>()
            while (statement.step()) {
                // An empty table returns an empty list, not null.
                result.add(
                    FramesLatest(
                        statement.getText(getColumnIndexOrThrow(statement, "id")),
                        statement.getText(getColumnIndexOrThrow(statement, "title")),
                        statement.getText(getColumnIndexOrThrow(statement, "thumbnail")),
                        statement.getLong(getColumnIndexOrThrow(statement, "position")).toInt(),
                        statement.getLong(getColumnIndexOrThrow(statement, "enable")).toInt(),
                        dao.converters.fromStringFramesLatestImages(statement.getText(getColumnIndexOrThrow(statement, "frameImages")))
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }
}
